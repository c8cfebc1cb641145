/*
 * Binds a deposit row holder's three views by id: take_advantage as TextView, image as ImageView,
 * and gradient as a plain View with no cast, since the holder only toggles its visibility.
 * ButterKnife's required lookup throws if any of the three ids is absent from the row.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class HalfDepositCell$ViewHolder_ViewBinding implements Unbinder {

	public HalfDepositCell$ViewHolder_ViewBinding(HalfDepositCell$ViewHolder target, View
			source) {
		target.takeAdvantage = (TextView) Utils.castView(Utils.findRequiredView(source, R
				.id.take_advantage, "field 'takeAdvantage'"), R.id.take_advantage, "field " +
				"'takeAdvantage'", TextView.class);
		target.gradient = Utils.findRequiredView(source, R.id.gradient, "field 'gradient'");
		target.image = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.image,
				"field 'image'"), R.id.image, "field 'image'", ImageView.class);
	}

	@Override
	public void unbind() {
	}
}
