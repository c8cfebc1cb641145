/*
 * Drives a horizontal swipe-to-dismiss for a SwipeDismissBehavior. Capture (a0, O) records the
 * pointer and the view's starting left edge. Clamping (k, l) keeps motion horizontal and within
 * one width of the start, Q fades the view as it moves, and R decides dismiss or return and starts
 * settling. If settling needs more frames, R posts a SettleRunnable to finish it. startLeft and
 * activePointerId are shared across these steps, and activePointerId is -1 before capture and
 * after release.
 */
package common2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import viewcompat.ViewAnimationCompat;
import viewcompat.ViewLayoutCompat;
import viewcompat.ViewRegistry;

public final class SwipeDismissDragCallback extends com.bumptech.glide.c_2 {
    public final SwipeDismissBehavior behavior;
    /**
     * While -1, a0 accepts any pointer; otherwise only the pointer already holding the view.
     */
    public int activePointerId;
    /**
     * Left edge at capture; clamping, fading and the settle target are all measured from it.
     */
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    // Clamps the horizontal position to the side(s) the behavior allows swiping to.
    @Override
    public final int k(View child, int left) {
        int min;
        int max;
        WeakHashMap weakHashMap = ViewRegistry.views;
        boolean isRtl = ViewLayoutCompat.getLayoutDirection(child) == 1;
        int direction = behavior.d;
        // With d 0, LTR allows up to one width right of start and RTL one width left; d 1 mirrors
        // that; any other value allows a width either way. For startLeft 0, width 300, d 0 in LTR,
        // a drag to -50 clamps to 0 and one to 400 clamps to 300.
        if (direction == 0) {
            if (isRtl) {
                min = this.startLeft - child.getWidth();
                max = this.startLeft;
            } else {
                min = this.startLeft;
                max = child.getWidth() + min;
            }
        } else if (direction != 1) {
            min = this.startLeft - child.getWidth();
            max = child.getWidth() + this.startLeft;
        } else if (isRtl) {
            min = this.startLeft;
            max = child.getWidth() + min;
        } else {
            min = this.startLeft - child.getWidth();
            max = this.startLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    // Vertical movement is not allowed.
    @Override
    public final int l(View child, int top) {
        return child.getTop();
    }

    // Horizontal drag range.
    @Override
    public final int D(View child) {
        return child.getWidth();
    }

    // Remembers the pointer and start position and keeps the parent from intercepting touches.
    @Override
    public final void O(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        this.startLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.c = true;
            // Stops the parent from taking over later moves; the behavior's c flag is set only for
            // the length of this request.
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void P(int state) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Drag-state changes need no work here; the behavior is only null-checked.
        swipeDismissBehavior.getClass();
    }

    // Fades the view out between the start and end swipe distances.
    @Override
    public final void Q(View child, int left, int dy) {
        float width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float startDistance = swipeDismissBehavior.t * width;
        float endDistance = child.getWidth() * swipeDismissBehavior.u;
        // If t is 0.1 and u 0.6 with width 200, fading spans 20 to 120 pixels, so a drag of 70
        // gives alpha 1 - 50/100 = 0.5.
        float abs = Math.abs(left - this.startLeft);
        if (abs <= startDistance) {
            child.setAlpha(1.0f);
        } else if (abs >= endDistance) {
            child.setAlpha(0.0f);
        } else {
            float min = Math.min(Math.max(0.0f, 1.0f - ((abs - startDistance) / (endDistance - startDistance))), 1.0f);
            child.setAlpha(min);
        }
    }

    // Settles the view either off screen (dismiss) or back at its start position.
    @Override
    public final void R(View child, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean dismiss;
        this.activePointerId = -1;
        int viewWidth = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // With no horizontal velocity the choice is by distance: dismiss once the view has moved
        // at least s times its width, e.g. 150 of 300 when s is 0.5.
        if (xVelocity == 0.0f) {
            int left = child.getLeft() - this.startLeft;
            int round = Math.round(child.getWidth() * swipeDismissBehavior.s);
            if (Math.abs(left) >= round) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        } else {
            WeakHashMap weakHashMap = ViewRegistry.views;
            boolean isRtl = ViewLayoutCompat.getLayoutDirection(child) == 1;
            int direction = swipeDismissBehavior.d;
            // With velocity, d 2 always dismisses, d 0 dismisses a fling toward the end edge
            // (right in LTR, left in RTL), d 1 toward the start edge, and any other value never
            // dismisses.
            if (direction != 2) {
                if (direction != 0) {
                    if (direction != 1) {
                        dismiss = false;
                    } else if (isRtl) {
                        dismiss = xVelocity > 0.0f;
                    } else {
                        dismiss = xVelocity < 0.0f;
                    }
                } else if (isRtl) {
                    dismiss = xVelocity < 0.0f;
                } else {
                    dismiss = xVelocity > 0.0f;
                }
            } else {
                dismiss = true;
            }
        }
        if (dismiss) {
            // A dismissal lands one full width past the start: a left fling always goes left,
            // otherwise the side the view was dragged to.
            if (xVelocity >= 0.0f) {
                if (child.getLeft() >= this.startLeft) {
                    targetLeft = this.startLeft + viewWidth;
                } else {
                    targetLeft = this.startLeft - viewWidth;
                }
            } else {
                targetLeft = this.startLeft - viewWidth;
            }
        } else {
            targetLeft = this.startLeft;
        }
        // The SettleRunnable is posted only when settleCapturedViewAt returns true, meaning more
        // frames are needed to reach the target.
        if (swipeDismissBehavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(swipeDismissBehavior, child, dismiss);
            WeakHashMap weakHashMap2 = ViewRegistry.views;
            ViewAnimationCompat.postOnAnimation(child, settleRunnable);
        }
    }

    @Override
    public final boolean a0(View child, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // Capture needs no tracked pointer or the same one, and the behavior's w must accept the
        // child.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.w(child);
    }
}
