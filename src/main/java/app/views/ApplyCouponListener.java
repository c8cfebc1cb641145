/*
 * Single-method callback through which the coupon view passes the entered code.
 */
package app.views;

/** The coupon entry's apply button was pressed with the code typed in. */
public interface ApplyCouponListener {
    void onApplyCoupon(String couponCode);
}
