// Stand-in for the ScrollingPagerIndicator library (ru.tinkoff.scrollingpagerindicator), which no
// reachable registry serves: a row of dots, one per page of the attached pager, the current one
// drawn larger.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScrollingPagerIndicator extends View {

    /** Connects an indicator to one kind of pager. */
    public interface PagerAttacher<T> {
        void attachToPager(ScrollingPagerIndicator indicator, T pager);

        void detachFromPager();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int currentPosition;
    private Runnable attachRunnable;
    private PagerAttacher<?> currentAttacher;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always gray: unlike the library, this stub reads no dot color or size attributes from
        // attrs.
        paint.setColor(Color.GRAY);
    }

    public void attachToPager(ViewPager2 pager) {
        attachToPager(pager, new ViewPager2Attacher());
    }

    public <T> void attachToPager(final T pager, final PagerAttacher<T> attacher) {
        detachFromPager();
        attacher.attachToPager(this, pager);
        currentAttacher = attacher;
        attachRunnable = () -> {
            dotCount = -1;
            attachToPager(pager, attacher);
        };
    }

    public void detachFromPager() {
        if (currentAttacher != null) {
            currentAttacher.detachFromPager();
            currentAttacher = null;
            attachRunnable = null;
        }
    }

    /** Attaches again to the same pager, for example after its adapter changed. */
    public void reattach() {
        if (attachRunnable != null) {
            attachRunnable.run();
            invalidate();
        }
    }

    public void setDotCount(int count) {
        if (dotCount == count) return;
        dotCount = count;
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setCurrentPosition(int position) {
        // An out-of-range position is silently ignored here, whereas the library throws
        // IndexOutOfBoundsException.
        if (position < 0 || (position >= dotCount && dotCount > 0)) return;
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        if (radius <= 0) return;
        float spacing = radius * 4;
        float start = (getWidth() - spacing * (dotCount - 1)) / 2f;
        // Every page gets a dot here; the library shows only a limited number of visible dots and
        // scrolls them.
        for (int i = 0; i < dotCount; i++) {
            canvas.drawCircle(start + i * spacing, getHeight() / 2f, i == currentPosition ? radius * 1.5f : radius, paint);
        }
    }
}
