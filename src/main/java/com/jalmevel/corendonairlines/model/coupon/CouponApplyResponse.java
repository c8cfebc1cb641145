/*
 * Outcome of applying a coupon: a validity flag, a message and numeric error codes.
 */
package com.jalmevel.corendonairlines.model.coupon;

public class CouponApplyResponse {
    public boolean IsCouponValid;
    public String Message;
    public int ErrorType;
    public int ErrorCode;
}
