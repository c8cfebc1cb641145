/*
 * Click handler that finds the hosting FragmentActivity from the clicked view's context. It then
 * shows an AncillaryInfoFragment for the stored special service on that activity's fragment
 * manager.
 */
package clicks;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.ui.fragments.AncillaryInfoFragment;

/**
 * A button inside a list cell, by kind. Kind 3: a special service's "more" link opens the
 * service's picture and description in a bottom sheet over the screen that shows the cell.
 */
public final class CellActionClickListener implements View.OnClickListener {
    public final Object cell;
    public final int kind;
    public final Object item;

    public CellActionClickListener(Object cell, int kind, Object item) {
        this.cell = cell;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The view's context may be a wrapper, such as a themed context, so it is unwrapped rather
        // than cast.
        FragmentActivity activity = activityOf(view.getContext());
        // If no activity is found in the wrapper chain, the click is dropped silently.
        if (activity == null) {
            return;
        }
        AncillaryInfoFragment info = new AncillaryInfoFragment();
        // item must be a SpecialService, or this cast throws.
        info.specialService = (SpecialService) item;
        info.show(activity.getSupportFragmentManager(), "ancillaryInfo");
    }

    private static FragmentActivity activityOf(Context context) {
        // Walks base contexts until it meets a FragmentActivity; a context that is not a
        // ContextWrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
