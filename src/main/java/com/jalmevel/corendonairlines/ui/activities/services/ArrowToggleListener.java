/*
 * When an animation ends, this points the details view's left compound drawable up for mode 0 and
 * down for any other mode, so the arrow matches the state the animation just reached.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalmevel.corendonairlines.R;

public final class ArrowToggleListener extends AnimatorListenerAdapter {

    public final int mode;
    public final BaggagesListActivity activity;

    public ArrowToggleListener(final BaggagesListActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void onAnimationEnd(final Animator animation) {
        if (mode == 0) {
            // The zeros clear the top, right and bottom drawables.
            activity.details.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_toggle_up, 0, 0, 0);
        } else {
            activity.details.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_toggle_down, 0, 0, 0);
        }
    }
}
