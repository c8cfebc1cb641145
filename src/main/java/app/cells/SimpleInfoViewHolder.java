/*
 * Holder with no fields of its own; LayoutItem creates it.
 */
package app.cells;

import cells.CellViewHolder;
import android.view.View;


public final class SimpleInfoViewHolder extends CellViewHolder {

    public SimpleInfoViewHolder(View view) {
        super(view);
    }

}
