/*
 * Describes the row that shows pnrText together with its management options. It returns its row id
 * and layout and builds a view holder that ButterKnife binds. PnrCellClickListener uses the
 * activity reference to open sections; the text and the capability flags are public fields set
 * when the cell is built.
 */
package app.bookingdetail.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.cells.bookingdetail.PnrCell$ViewHolder;

public final class PnrCell extends BaseCell {
    public BookingDetailActivity activity;
    public String pnrText;

    public boolean canCancel;
    public boolean canPay;
    public boolean canManage;
    public boolean canChangeName;
    public boolean canViewDetails;

    public PnrCell() {
    }

    @Override
    public final int getRowId() {
        return R.id.pnr_id;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_pnr_manage_booking;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        PnrCell$ViewHolder holder = new PnrCell$ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
