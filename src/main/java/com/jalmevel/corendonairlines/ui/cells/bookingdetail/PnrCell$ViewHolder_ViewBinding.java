package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the reference text, button container and three icons; each id is required and must match
 * its view type.
 */
public class PnrCell$ViewHolder_ViewBinding implements Unbinder {

	public PnrCell$ViewHolder_ViewBinding(PnrCell$ViewHolder target, View view) {
		target.pnr = Utils.findRequiredViewAsType(view, R.id.pnr, "field 'pnr'", TextView.class);
		target.buttons = Utils.findRequiredViewAsType(view, R.id.buttons, "field 'buttons'", RelativeLayout.class);
		target.ticket = Utils.findRequiredViewAsType(view, R.id.ticket, "field 'ticket'", ImageView.class);
		target.confirmation = Utils.findRequiredViewAsType(view, R.id.confirmation, "field 'confirmation'", ImageView.class);
		target.invoice = Utils.findRequiredViewAsType(view, R.id.invoice, "field 'invoice'", ImageView.class);
	}

    @Override
    public void unbind() {
    }
}
