/*
 * Cell that inflates the "use code" prompt layout and forwards its button click to a
 * UseCodeListener. The field is read on each click, so the listener can be set or replaced through
 * setOnUseCodeButtonClickListener after construction, and clicks before that are ignored.
 */
package com.jalmevel.corendonairlines.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalmevel.corendonairlines.R;

import app.views.UseCodeListener;

public class CouponAskView extends LinearLayout {
    public UseCodeListener useCodeListener;

    public CouponAskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.cell_coupon_ask, this, true);
        ((Button) findViewById(R.id.use_code)).setOnClickListener(v -> {
            if (useCodeListener != null) {
                useCodeListener.onUseCode();
            }
        });
    }

    public void setOnUseCodeButtonClickListener(UseCodeListener useCodeListener) {
        this.useCodeListener = useCodeListener;
    }
}
