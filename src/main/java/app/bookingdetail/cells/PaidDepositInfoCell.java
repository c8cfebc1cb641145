/*
 * Describes the booking detail row that shows paid deposit information. It gives the cell base
 * that row's id and layout, and builds a view holder that ButterKnife binds. The deposit text,
 * amount and percent are plain public fields filled in by the code that builds the cell.
 */
package app.bookingdetail.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.bookingdetail.PaidDepositInfoCell$ViewHolder;

public final class PaidDepositInfoCell extends BaseCell {
    public String depositText;
    public int depositAmount;
    public float depositPercent;

    public PaidDepositInfoCell() {
    }

    @Override
    public final int getRowId() {
        return R.id.half_deposit_id;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_booking_paid_deposit_info;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        PaidDepositInfoCell$ViewHolder holder = new PaidDepositInfoCell$ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
