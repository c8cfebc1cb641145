/*
 * Turns the results of the payment screen's requests, and the coupon view's callbacks, into
 * PaymentActivity updates. accept dispatches on the kind set at construction. Booking-creation
 * kinds 0, 2 and 11 close the progress dialog and pass the response to handleBookingCreated. Kinds
 * 5, 16 and 19 handle ancillary results and kind 14 a coupon check: each reloads on success or
 * reports failure. Every other kind, including the default, receives a Throwable, closes the
 * dialog and shows the error. Every failure path dismisses progressDialog before showing anything.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import functions.ResultConsumer;
import base.BaseActivity;

import android.content.Intent;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.booking.BookingCreateResponse;
import com.jalmevel.corendonairlines.model.coupon.CouponApplyResponse;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;

import app.views.UseCodeListener;
import app.views.ApplyCouponListener;
import app.views.DeleteCouponListener;

import utils.DimensionUtils;
import io.reactivex.functions.Consumer;
import app.util.DialogUtils;
import app.support.ActivityErrorAction;
import app.logging.AnalyticsLogger;

public final class PaymentConsumer implements ResultConsumer, UseCodeListener, ApplyCouponListener, DeleteCouponListener
{
    /**
     * Used only by accept; the three listener methods behave the same whatever its value.
     */
    public final int kind;
    public final PaymentActivity activity;

    public PaymentConsumer(final PaymentActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // Kinds not listed treat the value as an error and use the dialog form of error
            // display, as kinds 1, 3 and 6 do.
            default: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, error, null);
                return;
            }
            // Besides showing the error, clears voucherSelection, matching the failure path of
            // kind 19.
            case 20: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                activity.voucherSelection = null;
                DialogUtils.showError(activity, error, null);
                return;
            }
            case 19: {
                final AncillaryActionResponse.AncillaryActionResult ancillaryActionResult = (AncillaryActionResponse.AncillaryActionResult)o;
                final PaymentActivity activity = this.activity;
                // On success, loadPaymentSummary(true, false) runs with the dialog still open. On
                // failure the voucher selection is dropped and a generic localized message is
                // shown instead of any server text.
                if (ancillaryActionResult.IsOk) {
                    activity.loadPaymentSummary(true, false);
                }
                else {
                    activity.progressDialog.dismiss();
                    activity.voucherSelection = null;
                    DialogUtils.showMessage(activity, activity.getString(R.string.Error), activity.getString(R.string.Something_went_wrong_Please_try_again_));
                }
                return;
            }
            case 18: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
                return;
            }
            case 17: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
                return;
            }
            case 16: {
                final AncillaryActionResponse.AncillaryActionResult ancillaryActionResult = (AncillaryActionResponse.AncillaryActionResult)o;
                final PaymentActivity activity = this.activity;
                // On success the applied-coupon view is hidden and the entry view shown again
                // before the summary reloads. On failure the server's Message is shown unchanged.
                if (ancillaryActionResult.IsOk) {
                    activity.couponView.setVisibility(8);
                    activity.couponApply.setVisibility(0);
                    activity.loadPaymentSummary(false, true);
                }
                else {
                    activity.progressDialog.dismiss();
                    DialogUtils.showMessage(activity, activity.getString(R.string.Error), ancillaryActionResult.Message);
                }
                return;
            }
            case 15: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
                return;
            }
            case 14: {
                final CouponApplyResponse couponApplyResponse = (CouponApplyResponse)o;
                final PaymentActivity activity = this.activity;
                // A valid coupon hides the entry view and starts the summary reload; unlike the
                // invalid branch, the progress dialog is not dismissed here.
                if (couponApplyResponse.IsCouponValid) {
                    activity.couponApply.setVisibility(8);
                    activity.loadPaymentSummary(false, true);
                }
                else {
                    activity.progressDialog.dismiss();
                    // Prefer a localized message for the error type, fall back to the server's text
                    final int messageRes = DimensionUtils.getStringResId(activity, "COUPON_ERROR_CODE_" + couponApplyResponse.ErrorType);
                    String message;
                    // A result above zero means a string resource named after the error type
                    // exists; for example, ErrorType 3 looks up COUPON_ERROR_CODE_3. Zero or less
                    // falls back to the server's Message.
                    if (messageRes > 0) {
                        message = activity.getString(messageRes);
                    }
                    else {
                        message = couponApplyResponse.Message;
                    }
                    DialogUtils.showMessage(activity, activity.getString(R.string.Error), message);
                }
                return;
            }
            case 13: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                // Unlike the other error kinds, which pass null, this one gives the error display
                // an ActivityErrorAction bound to the activity.
                DialogUtils.showError(activity, error, new ActivityErrorAction(17, activity));
                return;
            }
            case 12: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
                // Kinds 10 and 12 also call AnalyticsLogger.log after the error is shown.
                AnalyticsLogger.log();
                return;
            }
            case 11: {
                final BookingCreateResponse bookingCreateResponse = (BookingCreateResponse)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                // Kinds 0, 2 and 11 handle the booking response identically: the dialog closes
                // before handleBookingCreated continues the flow.
                activity.handleBookingCreated(bookingCreateResponse);
                return;
            }
            case 10: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
                AnalyticsLogger.log();
                return;
            }
            case 6: {
                final Throwable e = (Throwable)o;
                final PaymentActivity b = this.activity;
                b.progressDialog.dismiss();
                DialogUtils.showErrorDialog(b, e, null);
                return;
            }
            case 5: {
                final AncillaryActionResponse.AncillaryActionResult ancillaryActionResult = (AncillaryActionResponse.AncillaryActionResult)o;
                final PaymentActivity activity = this.activity;
                if (ancillaryActionResult.IsOk) {
                    // On success the local voucher list is emptied before the basket detail is
                    // reloaded. A failure only closes the dialog, with no message.
                    activity.vouchers.clear();
                    activity.loadBasketDetail(false);
                }
                else {
                    activity.progressDialog.dismiss();
                }
                return;
            }
            case 4: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
                return;
            }
            case 3: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, error, null);
                return;
            }
            case 2: {
                final BookingCreateResponse bookingCreateResponse = (BookingCreateResponse)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                activity.handleBookingCreated(bookingCreateResponse);
                return;
            }
            case 1: {
                final Throwable error = (Throwable)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, error, null);
                return;
            }
            case 0: {
                final BookingCreateResponse bookingCreateResponse = (BookingCreateResponse)o;
                final PaymentActivity activity = this.activity;
                activity.progressDialog.dismiss();
                activity.handleBookingCreated(bookingCreateResponse);
                return;
            }
        }
    }
    
    /** Kind 7: the coupon prompt asked for the code entry. */
    @Override
    public final void onUseCode() {
        showCouponApply();
    }

    /** Kind 8: a coupon code was entered; it is applied to the basket. */
    @Override
    public final void onApplyCoupon(final String couponCode) {
        this.activity.couponCode = couponCode;
        this.activity.applyCouponCode();
    }

    /** Kind 9: the applied coupon is taken off the basket. */
    @Override
    public final void onDeleteCoupon() {
        this.activity.removeCoupon();
    }

    /**
     * Coupon entry needs a signed-in user. Without one, the login screen opens and the coupon
     * views stay as they are; otherwise the ask view is swapped for the entry view.
     */
    public final void showCouponApply() {
        final PaymentActivity activity = this.activity;
        if (BaseActivity.app.user == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        else {
            activity.couponAsk.setVisibility(8);
            activity.couponApply.setVisibility(0);
        }
    }
}
