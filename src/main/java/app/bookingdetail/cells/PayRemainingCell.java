/*
 * Describes the booking detail row for paying the remaining amount. It returns its row id and
 * layout and creates a view holder bound with ButterKnife. The caller sets two public fields on
 * it: a reference to the detail activity and the remaining-amount text.
 */
package app.bookingdetail.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.cells.bookingdetail.PayRemainingCell$ViewHolder;

public final class PayRemainingCell extends BaseCell {
    public BookingDetailActivity activity;
    public String remainingText;

    public PayRemainingCell() {
    }

    @Override
    public final int getRowId() {
        return R.id.pay_remaining_id;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_booking_pay_remaining;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        PayRemainingCell$ViewHolder holder = new PayRemainingCell$ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
