/*
 * Abstract holder; its only constructor passes a null item view to the superclass.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import adapter.BaseViewHolder;

public abstract class CouponAskCell$ViewHolder extends BaseViewHolder {

    protected CouponAskCell$ViewHolder() {
        super(null);
    }
}
