/*
 * Checks how OverlayLabels picks a label's text and colour. drawLabel asks its optional text and
 * colour mappers. When a mapper is missing or returns null, it falls back to the decimal value in
 * opaque black.
 */
package app.shape;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayLabelsTest {

    /** Records the text and colour of each label drawn. */
    static final class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        /**
         * Only this drawText overload is recorded; draws through any other overload go to the real
         * Canvas.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            colors.add(paint.getColor());
        }
    }

    @Test
    public void withoutMappersOrWithNullAnswersTheLabelIsTheDecimalValueInBlack() {
        OverlayLabels labels = new OverlayLabels();
        RecordingCanvas canvas = new RecordingCanvas();
        labels.drawLabel(canvas, 0, 0, 42, null);

        // Mappers that answer null fall back in the same way as having no mappers.
        labels.textMapper = value -> null;
        labels.colorMapper = (value, key) -> null;
        labels.drawLabel(canvas, 0, 0, 7, null);

        labels.textMapper = value -> "#" + value;
        // The colour mapper receives both the value and the key, which is null here.
        labels.colorMapper = (value, key) -> 0xFF00FF00;
        labels.drawLabel(canvas, 0, 0, 7, null);

        assertEquals(List.of("42", "7", "#7"), canvas.texts);
        // 0xFF000000 is opaque black and 0xFF00FF00 is opaque green.
        assertEquals(List.of(0xFF000000, 0xFF000000, 0xFF00FF00), canvas.colors);
    }
}
