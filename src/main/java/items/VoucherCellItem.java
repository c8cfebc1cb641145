/*
 * Tells the cell framework how to show one voucher card: its layout, its row id, and a bound view
 * holder. The card's open or closed state lives on the item, so it stays with the data and is not
 * lost when the view is recycled.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.voucher.Voucher;
import com.jalmevel.corendonairlines.ui.cells.voucher.MyVoucherCell$ViewHolder;

/**
 * One voucher card of the account's voucher list; expanded shows its transaction lines.
 */
public final class VoucherCellItem extends BaseCell {
    public Voucher voucher;
    /**
     * Flipped by the voucher list's click listener, which then asks the adapter to rebind this
     * position.
     */
    public boolean expanded;

    @Override
    public int getLayoutId() {
        return R.layout.cell_my_voucher;
    }

    @Override
    public int getRowId() {
        return R.id.my_voucher_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        MyVoucherCell$ViewHolder holder = new MyVoucherCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }
}
