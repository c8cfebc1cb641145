/*
 * Looks up the required use_code view in the source and casts it to Button; ButterKnife throws
 * when that id is missing or names a non-Button view. The result stays in a local variable.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CouponAskCell$ViewHolder_ViewBinding implements Unbinder {
    public CouponAskCell$ViewHolder_ViewBinding(CouponAskCell$ViewHolder target, View source) {
        // The holder has no field left to receive this view
        Button submit = (Button) Utils.castView(Utils.findRequiredView(source, R.id.use_code,
                "field 'submit'"), R.id.use_code, "field 'submit'", Button.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
