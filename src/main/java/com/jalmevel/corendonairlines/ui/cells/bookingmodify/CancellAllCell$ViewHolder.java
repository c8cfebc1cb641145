package com.jalmevel.corendonairlines.ui.cells.bookingmodify;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.material.datepicker.l_2;

import java.util.List;

import rb.d_2;
import rb.j_2;

import bookingitems.CancelAllItem;

/**
 * Single-button row whose button acts on the whole booking.
 */
public class CancellAllCell$ViewHolder extends d_2 {
    public static final int DEFAULT_INDEX;
    @BindView(R.id.cancel)
    Button cancel;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void a(j_2 cancellAllItem, List list) {
        CancelAllItem item = (CancelAllItem) cancellAllItem;
        // The listener is rebuilt on every bind so that it always refers to the item currently
        // shown.
        this.cancel.setOnClickListener(new l_2(10, item));
    }

    @Override
    public final void b(j_2 adapterItem) {
        CancelAllItem item = (CancelAllItem) adapterItem;
    }

    public CancellAllCell$ViewHolder(View view) {
        super(view);
    }
}
