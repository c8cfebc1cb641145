package checkin.ui.listeners;

import android.view.View;

import cells.CellViewHolder;

/**
 * A holder with no extra fields, because the not-available boarding-pass cell binds nothing.
 */
public final class BoardingPassViewHolder extends CellViewHolder {
    public BoardingPassViewHolder(View view) {
        super(view);
    }
}
