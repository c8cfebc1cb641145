/*
 * Checks two input helpers on a SpannableStringBuilder. SpacingTextWatcher marks group gaps with
 * GroupSpacingSpan objects in afterTextChanged, and RegexInputFilter drops every character its
 * pattern does not match.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpacingTextWatcherTest {

    /**
     * Returns the span start positions sorted, so the assertions don't depend on the order in
     * which getSpans returns the spans.
     */
    private static int[] spanStarts(SpannableStringBuilder text) {
        GroupSpacingSpan[] spans = text.getSpans(0, text.length(), GroupSpacingSpan.class);
        int[] starts = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            starts[i] = text.getSpanStart(spans[i]);
        }
        java.util.Arrays.sort(starts);
        return starts;
    }

    @Test
    public void everyFourthCharacterButTheLastGetsAGap() {
        SpacingTextWatcher watcher = new SpacingTextWatcher();
        watcher.spacing = 8;
        SpannableStringBuilder text = new SpannableStringBuilder("12345678");
        watcher.afterTextChanged(text);
        // With eight characters only index 3 gets a span; index 7 is the last character and gets
        // none.
        assertArrayEquals(new int[]{3}, spanStarts(text));

        text.append("9");
        watcher.afterTextChanged(text);
        // A ninth character means index 7 is no longer the last, so it gains a span as well.
        assertArrayEquals(new int[]{3, 7}, spanStarts(text));

        // Deleting back to four characters leaves no gap behind.
        text.delete(4, text.length());
        // afterTextChanged must also remove spans that no longer fit, not only add new ones.
        watcher.afterTextChanged(text);
        assertEquals(0, spanStarts(text).length);
    }

    @Test
    public void theFilterKeepsOnlyCharactersOfThePattern() {
        RegexInputFilter filter = new RegexInputFilter("[A-Z0-9]");
        // Start 0 and end 8 cover the whole source, and the destination is empty. The lowercase a,
        // the dash, the spaces and the ! are dropped.
        assertEquals("AB12", filter.filter("a-AB 12!", 0, 8, new SpannableStringBuilder(), 0, 0).toString());
    }
}
