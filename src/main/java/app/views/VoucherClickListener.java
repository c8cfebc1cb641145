package app.views;

import android.view.View;

import app.base.BaseActivity;
import com.jalmevel.corendonairlines.model.voucher.VoucherAddRequest;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentConsumer;
import com.jalmevel.corendonairlines.ui.fragments.VouchersFragment;
import com.jalmevel.corendonairlines.views.VoucherAdd;

import java.util.ArrayList;

/**
 * Mode 0 opens the vouchers list fragment; any other mode sends the selected voucher to the
 * basket.
 */
public final class VoucherClickListener
implements View.OnClickListener {
    public final int mode;
    public final VoucherAdd adder;

    public VoucherClickListener(VoucherAdd voucherAdd, int n) {
        this.mode = n;
        this.adder = voucherAdd;
    }

    @Override
    public final void onClick(View object) {
        switch (this.mode) {
            default: {
                PaymentActivity paymentActivity = (PaymentActivity)((Object)this.adder.context);
                // Nothing is sent when no voucher has been selected.
                if (paymentActivity.voucherSelection == null) break;
                paymentActivity.prepareProgressDialog();
                paymentActivity.progressDialog.show();
                VoucherAddRequest request = new VoucherAddRequest();
                request.BasketKey = paymentActivity.basketKey;
                VoucherSelection selection = paymentActivity.voucherSelection;
                request.VoucherCode = selection.VoucherCode;
                // The amount is capped at what is still due, so a 50 voucher against 30 due
                // applies 30.
                request.VoucherAmount = Math.min(selection.VoucherAmount, paymentActivity.amountDue);
                bc.b_2 single = BaseActivity.app.getRepository().addVoucher(request).a(cc.c_2.a()).d(qc.e_2.a);
                // Consumer 19 takes the success result and 20 the error; both receive the payment
                // activity.
                PaymentConsumer consumer = new PaymentConsumer(paymentActivity, 19);
                PaymentConsumer consumer2 = new PaymentConsumer(paymentActivity, 20);
                t3.b_2 task = hc.c_2.b;
                single.b(new jc.a_2(consumer, consumer2, task));
                break;
            }
            case 0: {
                // With no vouchers the fragment is not opened.
                if (this.adder.vouchers.isEmpty()) break;
                e1.p0_2 manager = ((f.p_2)((Object)this.adder.context)).F.w();
                e1.a_2 transaction = g4.c_2.h(manager, manager);
                ArrayList arrayList = this.adder.vouchers;
                VouchersFragment fragment = new VouchersFragment();
                // The fragment gets its own copy, so later changes to the adder's list do not
                // reach it.
                fragment.vouchers = new ArrayList();
                fragment.vouchers.addAll(arrayList);
                transaction.e(0, fragment, "vouchers", 1);
                // Committed with false, the normal commit rather than allowing state loss.
                transaction.d(false);
            }
        }
    }
}
