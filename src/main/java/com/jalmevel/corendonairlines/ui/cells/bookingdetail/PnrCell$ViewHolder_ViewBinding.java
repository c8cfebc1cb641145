/*
 * Fills the five fields of a PnrCell$ViewHolder by id from its item view. Each goes through
 * findOptionalView and then findRequiredView, with the id, a field label and the widget class.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class PnrCell$ViewHolder_ViewBinding implements Unbinder {

	public PnrCell$ViewHolder_ViewBinding(PnrCell$ViewHolder target, View view) {
		target.pnr = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.pnr,
						"field 'pnr'"), R.id.pnr, "field 'pnr'",
				TextView.class);
		target.buttons = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.buttons,
						"field 'buttons'"), R.id.buttons, "field 'buttons'",
				RelativeLayout.class);
		// The three icons are bound as ImageView, and the holder sets click listeners and
		// visibility on all of them during its bind.
		target.ticket = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.ticket,
						"field 'ticket'"), R.id.ticket, "field 'ticket'",
				ImageView.class);
		target.confirmation = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.confirmation,
						"field 'confirmation'"), R.id.confirmation,
				"field 'confirmation'", ImageView.class);
		target.invoice = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.invoice,
						"field 'invoice'"), R.id.invoice, "field 'invoice'",
				ImageView.class);
	}

    /**
     * Leaves every field set.
     */
    @Override
    public void unbind() {
    }
}
