/*
 * Shows one passenger row of a booking: bind takes the passenger from the row or from the first
 * payload element, then sets the name text, traveller type icon, edit marker and row opacity.
 * Unlike the contact row, the divider line and caption are hidden. Unbind only casts the item.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.basket.Passenger;

import passengeritems.PassengerRow;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import app.util.DialogUtils;

public class PassengerCell$ViewHolder extends BaseViewHolder {

	@BindView(R.id.line)
	View line;
	@BindView(R.id.caption)
	TextView caption;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.edit)
	ImageView edit;
	@BindView(R.id.container)
	RelativeLayout container;

	public PassengerCell$ViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public final void bind(AdapterItem item, List payload) {
		PassengerRow passengerItem = (PassengerRow) item;
		Passenger passenger;

		// A non-empty payload holds the updated Passenger first; saving it in the row keeps later
		// full binds showing the same data.
		if (payload.size() == 0) {
			passenger = passengerItem.passenger;
		} else {
			passenger = (Passenger) payload.get(0);

			passengerItem.passenger = passenger;
		}

		Context context = caption.getContext();

		line.setVisibility(View.GONE);
		caption.setVisibility(View.GONE);

		int type;

		// Traveller types: 1 adult, 2 child, 3 infant
		if (passenger.completed) {
			DialogUtils.setPersonName(context, name, passenger.title, passenger.fullName());
			edit.setVisibility(View.VISIBLE);
		} else {
			type = passenger.travellerType;

			int index = passenger.type_index;

			// Any travellerType other than 2 or 3 falls to the adult label; for example, type 2
			// with type_index 1 formats Child_indexno with 1.
			switch (type) {
				case 3:
					name.setText(String.format(context.getString(R.string.Infant_indexno), index));
					break;
				case 2:
					name.setText(String.format(context.getString(R.string.Child_indexno), index));
					break;
				default:
					name.setText(String.format(context.getString(R.string.Adult_indexno), index));
					break;
			}

			edit.setVisibility(View.INVISIBLE);
		}

		type = passenger.travellerType;

		// Only types 1 to 3 set an icon; any other value leaves the icon from the holder's
		// previous bind. The checked variant marks a completed passenger.
		switch (type) {
			case 3:
				icon.setImageResource(passenger.completed ? R.drawable.ic_infant_checked : R.drawable.ic_infant);
				break;
			case 2:
				icon.setImageResource(passenger.completed ? R.drawable.ic_child_checked : R.drawable.ic_child);
				break;
			case 1:
				icon.setImageResource(passenger.completed ? R.drawable.ic_adult_checked : R.drawable.ic_adult);
				break;
		}

		// Dimmed to 50% only when incomplete, not enabled and index is not 0; for example, an
		// incomplete, disabled passenger at index 0 stays fully opaque, while one at index 2 is
		// dimmed.
		if (!passengerItem.passenger.completed && passengerItem.passenger.index != 0 && !passengerItem.enabled) {
			container.setAlpha(0.5f);
		} else {
			container.setAlpha(1f);
		}
	}

	@Override
	public final void unbind(AdapterItem item) {
		PassengerRow passengerItem = (PassengerRow) item;
	}
}
