/*
 * One callback exists per voucher request. Each stores its result in the voucher at index, then
 * checks whether every voucher now has details; whichever callback finds them all filled draws the
 * list, so arrival order does not matter.
 */
package status;

import com.jalmevel.corendonairlines.model.voucher.Voucher;
import com.jalmevel.corendonairlines.model.voucher.VoucherDetail;
import com.jalmevel.corendonairlines.ui.activities.dashboard.MyVouchersActivity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Receives the transaction lines of the voucher at index; once every voucher has its lines the
 * list is drawn.
 */
public final class VoucherStatusCallback implements Consumer<Object> {
    public final int index;
    public final MyVouchersActivity activity;

    public VoucherStatusCallback(int index, MyVouchersActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void accept(Object details) {
        ((Voucher) activity.vouchers.get(index)).voucherDetail = (ArrayList<VoucherDetail>) details;
        // A voucher whose details are still null means a request is outstanding, so this returns
        // and waits for it; an empty list counts as done, and only null blocks.
        for (Object voucher : activity.vouchers) {
            if (((Voucher) voucher).voucherDetail == null) {
                return;
            }
        }
        activity.populateList();
    }
}
