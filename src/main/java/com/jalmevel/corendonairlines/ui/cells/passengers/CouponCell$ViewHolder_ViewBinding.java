package com.jalmevel.corendonairlines.ui.cells.passengers;

import android.view.View;
import android.widget.TextView;

import b2.c_2;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CouponCell$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Views are resolved but not stored; construction always ends by throwing.
     */
    public CouponCell$ViewHolder_ViewBinding(CouponCell$ViewHolder target, View source) {
        // The holder has no field left to receive this view
        TextView discount = (TextView) c_2.a(c_2.b(source, R.id.discount,
                "field 'discount'"), R.id.discount, "field 'discount'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
