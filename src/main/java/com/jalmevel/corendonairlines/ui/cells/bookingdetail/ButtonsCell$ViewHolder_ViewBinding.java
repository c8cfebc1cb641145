package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import binding.ViewBindingUtils;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class ButtonsCell$ViewHolder_ViewBinding implements Unbinder {

	public ButtonsCell$ViewHolder_ViewBinding(ButtonsCell$ViewHolder target,
			View view) {
		// Each lookup goes through findOptionalView and then findRequiredView, so the id, the
		// field label and the Button type must agree with the layout.
		target.cancel = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.cancel,
						"field 'cancel'"), R.id.cancel, "field 'cancel'",
				Button.class);
		target.service = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.service,
						"field 'service'"), R.id.service, "field 'service'",
				Button.class);
		target.change = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.change,
						"field 'change'"), R.id.change, "field 'change'",
				Button.class);
		target.nameChange = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.name_change,
						"field 'nameChange'"), R.id.name_change,
				"field 'nameChange'", Button.class);
	}

    @Override
    public void unbind() {
    }
}
