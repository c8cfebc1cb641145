package app.cells;

import android.view.View;

import viewcells.CellViewHolder;

/**
 * Holds no view references. LayoutItem uses it for layouts that need no binding.
 */
public final class SimpleInfoViewHolder extends CellViewHolder {

    public SimpleInfoViewHolder(View view) {
        super(view);
    }

}
