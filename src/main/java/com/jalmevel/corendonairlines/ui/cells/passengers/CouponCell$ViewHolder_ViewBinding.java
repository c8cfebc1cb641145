/*
 * Looks up the required discount view in the source and casts it to TextView, throwing through
 * ButterKnife when the id is missing or the type differs. The view is held only locally.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CouponCell$ViewHolder_ViewBinding implements Unbinder {
    public CouponCell$ViewHolder_ViewBinding(CouponCell$ViewHolder target, View source) {
        // The holder has no field left to receive this view
        TextView discount = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.discount,
                "field 'discount'"), R.id.discount, "field 'discount'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
