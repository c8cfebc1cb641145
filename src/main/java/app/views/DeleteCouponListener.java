/*
 * Single-method callback through which the coupon view reports removing the applied coupon.
 */
package app.views;

/** The applied coupon's delete button was pressed. */
public interface DeleteCouponListener {
    void onDeleteCoupon();
}
