/*
 * Sends a debounced tap on the meal screen's buttons to the activity.
 */
package listeners;

import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.services.MealsListActivity;

import butterknife.internal.DebouncingOnClickListener;

/** The meal screen's buttons, chosen by kind: 0 remove, 1 submit. */
public final class MealsClickListener extends DebouncingOnClickListener {
    public final MealsListActivity activity;
    public final int kind;

    public MealsClickListener(MealsListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void doClick(View v) {
        // 0 removes. Every other kind submits.
        if (kind == 0) {
            activity.remove();
        } else {
            activity.submit();
        }
    }
}
