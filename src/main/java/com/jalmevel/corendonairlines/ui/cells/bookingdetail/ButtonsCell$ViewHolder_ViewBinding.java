/*
 * Fills the four button fields of a ButtonsCell$ViewHolder by id from its item view, which is why
 * those fields stay package-visible rather than private.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.Button;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class ButtonsCell$ViewHolder_ViewBinding implements Unbinder {

	public ButtonsCell$ViewHolder_ViewBinding(ButtonsCell$ViewHolder target,
			View view) {
		// Each lookup passes the view and id through findOptionalView, then hands the result to
		// findRequiredView with the same id, a field label and Button.class as the expected type.
		target.cancel = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.cancel,
						"field 'cancel'"), R.id.cancel, "field 'cancel'",
				Button.class);
		target.service = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.service,
						"field 'service'"), R.id.service, "field 'service'",
				Button.class);
		target.change = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.change,
						"field 'change'"), R.id.change, "field 'change'",
				Button.class);
		target.nameChange = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.name_change,
						"field 'nameChange'"), R.id.name_change,
				"field 'nameChange'", Button.class);
	}

    /**
     * Nothing is released here, so the target keeps its button references.
     */
    @Override
    public void unbind() {
    }
}
