/*
 * Base listener that routes every debounced click to onTap, which does nothing unless a subclass
 * overrides it.
 */
package click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click that counts once per frame (ButterKnife's debounce), handed on to onTap.
 */
public abstract class TapAction extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        onTap();
    }

    public void onTap() {
    }
}
