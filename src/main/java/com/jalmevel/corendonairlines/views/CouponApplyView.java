/*
 * Coupon entry cell: it inflates the coupon input layout and keeps its CustomEditText. When the
 * apply button is clicked, it passes the typed code to the listener registered through
 * setOnApplyCouponButtonClickListener.
 */
package com.jalmevel.corendonairlines.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalmevel.corendonairlines.R;

import app.views.ApplyCouponListener;

public class CouponApplyView extends LinearLayout {
    public final CustomEditText couponCodeInput;
    public ApplyCouponListener applyCouponListener;

    public CouponApplyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.cell_coupon_add, this, true);
        this.couponCodeInput = findViewById(R.id.coupon_code);
        ((Button) findViewById(R.id.apply_coupon)).setOnClickListener(v -> {
            if (applyCouponListener != null) {
                // The code is trimmed first, so " AB12 " arrives as "AB12". The listener is read
                // at click time, so with none set the click does nothing.
                applyCouponListener.onApplyCoupon(couponCodeInput.inputField.getText().toString().trim());
            }
        });
    }

    public void setOnApplyCouponButtonClickListener(ApplyCouponListener applyCouponListene) {
        this.applyCouponListener = applyCouponListene;
    }
}
