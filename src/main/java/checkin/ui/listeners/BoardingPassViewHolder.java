/*
 * View holder for the boarding-pass cell; it adds nothing to CellViewHolder.
 */
package checkin.ui.listeners;

import cells.CellViewHolder;
import android.view.View;


public final class BoardingPassViewHolder extends CellViewHolder {
    public BoardingPassViewHolder(View view) {
        super(view);
    }
}
