/*
 * Runs the steps that load basket and finance data for the payment screen and apply them to
 * PaymentActivity. The default kind stores the basket detail, shows any coupon discount and then
 * calls loadFinanceDetails with this instance's two flags. Kind 0 receives the FinanceResponse,
 * rebuilds the payment method list and voucher views, updates totals and closes the progress
 * dialog. Kind 1 handles an ancillary action result: it clears the voucher state and uses the two
 * flags to choose the next load.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import functions.ResultConsumer;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.FinanceResponse;

import app.util.DialogUtils;
import io.reactivex.functions.Consumer;
import events.BasketRefreshEvent;

public final class PaymentFinanceConsumer implements ResultConsumer
{
    public final int staticConstant;
    public final PaymentActivity activity;
    /**
     * reload and voucherApplied are fixed per instance; the default branch passes them unchanged
     * to loadFinanceDetails, and kinds 0 and 1 branch on them.
     */
    public final boolean reload;
    public final boolean voucherApplied;
    
    public PaymentFinanceConsumer(final PaymentActivity activity, final boolean reload, final boolean voucherApplied, final int staticConstant) {
        this.staticConstant = staticConstant;
        this.activity = activity;
        this.reload = reload;
        this.voucherApplied = voucherApplied;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.staticConstant) {
            default: {
                this.activity.basketDetail = (BasketDetail)o;
                final BasketDetail basketDetail = this.activity.basketDetail;
                // The coupon is copied to the activity even when null, so a basket without a
                // coupon clears any earlier one; this branch only ever shows the discount view, it
                // never hides it.
                if ((this.activity.coupon = basketDetail.Coupon) != null) {
                    this.activity.couponView.setVisibility(0);
                    this.activity.couponView.discountText.setText(DialogUtils.formatPrice(this.activity.coupon.Currency.symbol, this.activity.coupon.DiscountPrice));
                }
                this.activity.loadFinanceDetails(this.reload, this.voucherApplied);
                return;
            }
            case 1: {
                final AncillaryActionResponse.AncillaryActionResult ancillaryActionResult = (AncillaryActionResponse.AncillaryActionResult)o;
                final PaymentActivity activity = this.activity;
                if (ancillaryActionResult.IsOk) {
                    activity.voucherSelection = null;
                    activity.voucherCoversTotal = false;
                    // After a successful action there are three paths. reload with voucherApplied
                    // reapplies the coupon code. reload alone hands the activity a
                    // BasketRefreshEvent directly. Without reload, the payment summary is reloaded
                    // with both flags false.
                    if (this.reload) {
                        if (this.voucherApplied) {
                            activity.applyCouponCode();
                        }
                        else {
                            activity.onMessageEvent(new BasketRefreshEvent());
                        }
                    }
                    else {
                        activity.loadPaymentSummary(false, false);
                    }
                }
                else {
                    activity.progressDialog.dismiss();
                    DialogUtils.showMessage(activity, activity.getString(R.string.Error), activity.getString(R.string.Something_went_wrong_Please_try_again_));
                }
                return;
            }
            case 0: {
                this.activity.financeResponse = (FinanceResponse)o;
                // The method views and both method lists are cleared first, so repeated loads do
                // not stack duplicate payment methods.
                this.activity.llMethods.removeAllViews();
                this.activity.threeDsMethods.clear();
                this.activity.paymentMethods.clear();
                // Ordinary payments (no deposit and no booking balance) use the customer method
                // list and may also sync the voucher views. Deposits use the deposit list. A
                // booking balance without a deposit uses the customer list but leaves the voucher
                // views alone.
                if (!this.activity.depositPaymentSelected && this.activity.bookingBalance == null) {
                    this.activity.populatePaymentMethods(this.activity.financeResponse.customerPaymentMethodList);
                    // The voucher views are refreshed only on a non-reload load that is not a name
                    // change.
                    if (!this.reload && !this.activity.nameChange) {
                        // Applied state swaps the add view for the applied view bound to the
                        // selection and grand total; the else branch resets the selection, unbinds
                        // the add view and restores the plain icon.
                        if (this.voucherApplied) {
                            this.activity.voucherAdd.setVisibility(8);
                            this.activity.voucherApplied.setVisibility(0);
                            this.activity.voucherApplied.bindVoucher(this.activity.voucherSelection, this.activity.grandTotal);
                            this.activity.isVoucherApplied = true;
                            this.activity.voucherIcon.setImageResource(R.drawable.ic_voucher_checked);
                        }
                        else {
                            this.activity.voucherApplied.setVisibility(8);
                            this.activity.voucherAdd.setVisibility(0);
                            this.activity.voucherSelection = null;
                            this.activity.voucherAdd.bind(null);
                            this.activity.isVoucherApplied = false;
                            this.activity.voucherIcon.setImageResource(R.drawable.ic_voucher);
                        }
                    }
                }
                else if (this.activity.depositPaymentSelected) {
                    this.activity.populatePaymentMethods(this.activity.financeResponse.depositPaymentMethodList);
                }
                else {
                    this.activity.populatePaymentMethods(this.activity.financeResponse.customerPaymentMethodList);
                }
                // Totals are recomputed after the method list is in place, and only then is the
                // progress dialog closed.
                this.activity.updateTotals();
                this.activity.progressDialog.dismiss();
                return;
            }
        }
    }
}
