/*
 * Wraps each voucher it receives in a VoucherCellItem and appends it to the vouchers screen's
 * adapter.
 */
package actions;

import com.jalmevel.corendonairlines.model.voucher.Voucher;
import com.jalmevel.corendonairlines.ui.activities.dashboard.MyVouchersActivity;

import java.util.function.Consumer;

import items.VoucherCellItem;

/**
 * Adds each voucher of the account as a card row of the voucher list (kind 0, the only kind).
 */
public final class VoucherItemAction implements Consumer<Object> {
    public final int kind;
    public final MyVouchersActivity activity;

    public VoucherItemAction(int kind, MyVouchersActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object voucher) {
        VoucherCellItem item = new VoucherCellItem();
        item.voucher = (Voucher) voucher;
        activity.adapter.add(item);
    }
}
