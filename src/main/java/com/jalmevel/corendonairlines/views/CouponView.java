/*
 * Displays an applied coupon: it inflates the coupon cell, exposes its discount TextView for
 * callers to fill, and reports taps on the delete icon to a DeleteCouponListener.
 */
package com.jalmevel.corendonairlines.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;

import app.views.DeleteCouponListener;

public class CouponView extends LinearLayout {
    public DeleteCouponListener deleteListener;
    public final TextView discountText;

    public CouponView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.cell_coupon, this, true);
        this.discountText = findViewById(R.id.discount);
        ((ImageView) findViewById(R.id.delete)).setOnClickListener(v -> {
            // The listener field is read on each tap, so a listener set later still takes effect,
            // and a null listener makes the tap a no-op.
            if (deleteListener != null) {
                deleteListener.onDeleteCoupon();
            }
        });
    }

    public void setOnDeleteButtonClickListener(DeleteCouponListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
