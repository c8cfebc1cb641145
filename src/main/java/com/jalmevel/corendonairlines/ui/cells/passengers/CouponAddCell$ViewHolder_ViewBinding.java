/*
 * Looks up the required coupon_code view in the source and casts it to CustomEditText; ButterKnife
 * throws if the id is absent or the view has another type. The found view is kept only in a local
 * variable.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import butterknife.internal.Utils;

import android.view.View;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

public class CouponAddCell$ViewHolder_ViewBinding implements Unbinder {
    public CouponAddCell$ViewHolder_ViewBinding(CouponAddCell$ViewHolder target, View source) {
        // The holder has no field left to receive this view
        CustomEditText couponCode = (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id
                .coupon_code, "field 'couponCode'"), R.id.coupon_code, "field 'couponCode'",
                CustomEditText.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
