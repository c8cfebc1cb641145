/*
 * Listens for checkbox changes on the home search form and passes each change to the fragment.
 */
package listeners;

import android.widget.CompoundButton;

import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;

/**
 * Checkbox changes on the home search form; kind 2 is the multi-city box, which shows or hides the
 * second leg.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final HomeFragment fragment;

    public CheckedChangeListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Neither kind nor the checked value is read here. Every change, from any box, makes the
        // fragment update its multi-city part.
        fragment.updateMultiCity();
    }
}
