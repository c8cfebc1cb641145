/*
 * Maps the action codes of the pnr row to sections of the booking detail activity: code 0 opens
 * section (2, 4), code 1 opens (2, 1), and every other code opens (0, 4).
 */
package app.bookingdetail.cells;

import android.view.View;

public final class PnrCellClickListener implements View.OnClickListener {

    public final PnrCell cell;
    public final int action;

    public PnrCellClickListener(PnrCell cell, int action) {
        this.action = action;
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                cell.activity.openSection(2, 4);
                break;
            case 1:
                cell.activity.openSection(2, 1);
                break;
            default:
                cell.activity.openSection(0, 4);
                break;
        }
    }
}
