/*
 * Click handler for the voucher controls of VoucherAdd, with mode choosing the action. Mode 0
 * opens a VoucherListFragment holding a copy of the adder's vouchers, and does nothing when there
 * are none; picks there go out through ItemClickHandler. Any other mode applies the
 * PaymentActivity's selected voucher to the basket through the repository, showing the progress
 * dialog while the request runs.
 */
package app.views;

import android.view.View;

import base.BaseActivity;
import com.jalmevel.corendonairlines.model.voucher.VoucherAddRequest;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentConsumer;
import com.jalmevel.corendonairlines.ui.fragments.VoucherListFragment;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jalmevel.corendonairlines.views.VoucherAdd;

import java.util.ArrayList;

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
                // The adder's context must be the PaymentActivity; with no voucher selected the
                // click does nothing.
                PaymentActivity paymentActivity = (PaymentActivity)((Object)this.adder.context);
                if (paymentActivity.voucherSelection == null) break;
                paymentActivity.prepareProgressDialog();
                paymentActivity.progressDialog.show();
                VoucherAddRequest request = new VoucherAddRequest();
                request.BasketKey = paymentActivity.basketKey;
                VoucherSelection selection = paymentActivity.voucherSelection;
                request.VoucherCode = selection.VoucherCode;
                // The amount is capped at the grand total, so a 150 voucher on a 120 total sends
                // 120.
                request.VoucherAmount = Math.min(selection.VoucherAmount, paymentActivity.grandTotal);
                PaymentConsumer consumer = new PaymentConsumer(paymentActivity, 19);
                PaymentConsumer consumer2 = new PaymentConsumer(paymentActivity, 20);
                // The request runs on the IO scheduler with results on the main thread;
                // PaymentConsumer mode 19 takes the response and mode 20 the error.
                BaseActivity.app.getRepository().setVoucher(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(consumer, consumer2);
                break;
            }
            case 0: {
                if (this.adder.vouchers.isEmpty()) break;
                ArrayList arrayList = this.adder.vouchers;
                VoucherListFragment fragment = new VoucherListFragment();
                // A new list, so later changes to the adder's list don't alter the one shown; the
                // voucher objects themselves are shared.
                fragment.vouchers = new ArrayList();
                fragment.vouchers.addAll(arrayList);
                fragment.show(((FragmentActivity) this.adder.context).getSupportFragmentManager(), "vouchers");
            }
        }
    }
}
