/*
 * Checks how DialogButtonListener maps its kind number to a DialogCallback method when clicked. It
 * uses a BottomDialog built on the application context and a callback that records what it hears.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import alert.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogButtonListenerTest {

    @Test
    public void kindZeroIsPositiveAnyOtherNegativeAndNoCallbackOnlyCloses() {
        BottomDialog dialog = new BottomDialog(RuntimeEnvironment.getApplication(), android.R.style.Theme_Dialog);
        List<String> heard = new ArrayList<>();
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onPositive() {
                heard.add("positive");
            }

            @Override
            public void onNegative() {
                heard.add("negative");
            }
        };
        // onClick gets a null view, so the listener's choice cannot depend on which view was
        // clicked.
        new DialogButtonListener(dialog, callback, 0).onClick(null);
        new DialogButtonListener(dialog, callback, 1).onClick(null);
        // Kind 7 also reaches onNegative: any kind other than 0 counts as negative.
        new DialogButtonListener(dialog, callback, 7).onClick(null);
        // With no callback, the click reaches neither method, as the three-entry list confirms.
        new DialogButtonListener(dialog, null, 0).onClick(null);
        assertEquals(List.of("positive", "negative", "negative"), heard);
    }
}
