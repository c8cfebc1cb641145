/*
 * Binds the row holding one button; a click on it calls cancelAll on the activity carried by the
 * bound CancelAllItem.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingmodify;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;



import java.util.List;

import adapter.BaseViewHolder;
import adapter.AdapterItem;

import app.bookingdetail.items.CancelAllItem;

public class CancellAllCell$ViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX;
    @BindView(R.id.cancel)
    Button cancel;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void bind(AdapterItem cancellAllItem, List list) {
        CancelAllItem item = (CancelAllItem) cancellAllItem;
        // The lambda captures the item being bound. Each bind replaces the listener, so a reused
        // holder always calls the activity of its latest item.
        this.cancel.setOnClickListener(v -> item.activity.cancelAll());
    }

    @Override
    public final void unbind(AdapterItem adapterItem) {
        CancelAllItem item = (CancelAllItem) adapterItem;
    }

    public CancellAllCell$ViewHolder(View view) {
        super(view);
    }
}
