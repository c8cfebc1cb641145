/*
 * Turns each frame of a ValueAnimator into a new layout height for one view.
 */
package animators;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies each animated value as the height of a view (the legend that opens and closes on the
 * baggage screen).
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public HeightUpdateListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The animated value is cast to Integer, so the animator must produce int values; an int
        // animator such as ofInt does.
        params.height = (Integer) animator.getAnimatedValue();
        // Setting the params back is what requests a new layout. Changing the height field alone
        // would not redraw the view.
        view.setLayoutParams(params);
    }
}
