/*
 * A Runnable that does one of two jobs, chosen by kind when it is built. Kind 0 serves swipe
 * dismissal: it reposts itself on the view's animation frames while the settling step reports more
 * motion, then stops. Kind 1 runs a series of layout steps on a t0_2 and its JSON content. The
 * optional steps each catch and report their own failures so the rest still run, and the last step
 * hands the layout params and a callback onward.
 */
package common2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.useinsider.insider.Insider;
import com.useinsider.insider.b1_2;
import com.useinsider.insider.k1_2;
import com.useinsider.insider.o_2;
import com.useinsider.insider.t0_2;

import java.util.WeakHashMap;

import dragging.ResponseHandler;

import insiderjson.InsiderJsonObject;

import viewcompat.ViewAnimationCompat;
import viewcompat.ViewRegistry;

public final class SettleRunnable implements Runnable {
    /**
     * A SwipeDismissBehavior for kind 0, a t0_2 for kind 1.
     */
    public final Object target;
    public final boolean dismiss;
    /**
     * The view to repost on for kind 0; a String for kind 1.
     */
    public final Object extra;
    public final int kind;

    public SettleRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean dismiss) {
        kind = 0;
        this.target = swipeDismissBehavior;
        this.extra = view;
        this.dismiss = dismiss;
    }
    public SettleRunnable(t0_2 inapp, boolean scrolling, String alignment) {
        kind = 1;
        this.target = inapp;
        this.dismiss = scrolling;
        this.extra = alignment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Keeps posting itself until the drag helper has finished settling.
                ResponseHandler responseHandler = ((SwipeDismissBehavior) target).a;
                // A null helper, or one reporting no further motion, ends the loop because nothing
                // is reposted.
                if (responseHandler != null && responseHandler.continueSettling()) {
                    View view = (View) this.extra;
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    ViewAnimationCompat.postOnAnimation(view, this);
                    return;
                }
                return;
            default:
                try {
                    // Every step runs only when t() returns true; otherwise run does nothing.
                    if (((t0_2) target).t()) {
                        t0_2 inapp = (t0_2) target;
                        inapp.C = b1_2.a(inapp.G);
                        t0_2.v((t0_2) target);
                        FrameLayout.LayoutParams layoutParams = t0_2.w((t0_2) target);
                        t0_2.x((t0_2) target);
                        t0_2.y((t0_2) target);
                        t0_2.z((t0_2) target);
                        t0_2 firstInapp = (t0_2) target;
                        // Each optional step has its own try, so a failure is reported and the
                        // later steps still run.
                        try {
                            if (firstInapp.E == 3) {
                                k1_2.t(firstInapp.s, firstInapp.v, firstInapp.u, firstInapp.J);
                            }
                        } catch (Exception e) {
                            Insider.Instance.putException(e);
                        }
                        t0_2 secondInapp = (t0_2) target;
                        InsiderJsonObject content = secondInapp.u;
                        try {
                            // A missing buttonLayout key, or a value of 3, skips this step.
                            if (content.has("buttonLayout") && content.getInt("buttonLayout") != 3) {
                                k1_2.u(secondInapp.s, secondInapp.v, content, secondInapp.J, secondInapp);
                            }
                        } catch (Exception e) {
                            Insider.Instance.putException(e);
                        }
                        t0_2 thirdInapp = (t0_2) target;
                        InsiderJsonObject content2 = thirdInapp.u;
                        try {
                            if (content2.has("terms")) {
                                k1_2.Q(thirdInapp.s, thirdInapp.v, content2, thirdInapp.J, thirdInapp);
                            }
                        } catch (Exception e) {
                            Insider.Instance.putException(e);
                        }
                        // The callback holds this runnable and goes to j together with the params
                        // returned by w.
                        o_2 callback = new o_2(6, this);
                        t0_2.j((t0_2) target, layoutParams, callback);
                    }
                    return;
                } catch (Exception e) {
                    Insider.Instance.putException(e);
                    return;
                }
        }
    }
}
