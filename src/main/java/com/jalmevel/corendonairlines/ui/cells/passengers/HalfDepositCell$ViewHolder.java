package com.jalmevel.corendonairlines.ui.cells.passengers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jalmevel.corendonairlines.R;

import app.handlers.ActionClickListener;

import passengeritems.DepositRow;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

/**
 * Holder for the half-deposit campaign banner with a toggle to take or drop the offer.
 */
public class HalfDepositCell$ViewHolder extends BaseViewHolder {

	public static final int DEFAULT_INDEX = 0;
	@BindView(R.id.take_advantage)
	TextView takeAdvantage;
	@BindView(R.id.gradient)
	View gradient;
	@BindView(R.id.image)
	ImageView image;

	public HalfDepositCell$ViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public final void bind(AdapterItem item, List payload) {
		DepositRow depositItem = (DepositRow) item;
		Context context = image.getContext();

		// Action code 11 identifies this toggle to ActionClickListener, together with this holder
		// and the item.
		takeAdvantage.setOnClickListener(new ActionClickListener(this, 11, depositItem));

		// Set from the item on every bind so a reused holder never shows stale toggle state.
		updateTakeAdvantageState(depositItem.used);

		String countryCode = depositItem.language;
		int id;

		// Only "tr" and "de" have their own banner, matched case-insensitively; any other code
		// gets the English one. A null country code throws here.
		if (countryCode.equalsIgnoreCase("tr")) {
			id = R.drawable.tr_campaign_banner_m;
		} else if (countryCode.equalsIgnoreCase("de")) {
			id = R.drawable.de_campaign_banner_m;
		} else {
			id = R.drawable.en_campaign_banner_m;
		}

		// The dimension is truncated to whole pixels, for example 8.6 becomes 8.
		int cornerRadius = (int) context.getResources().getDimension(R.dimen.image_corner);

		// Load the banner, keyed by app version and night mode, with center crop and rounded corners
		// Glide's load(int) signs the request with the app version and night mode:
		// The version key is computed once per package and cached in a shared map; putIfAbsent
		// makes a racing caller keep the first stored value.
		// Without package info a random UUID is used, so that key matches no earlier cache
		// entry.
		// Masking uiMode with 0x30 keeps only the night-mode bits, so day and night banners are
		// cached under different keys.
		// Center crop runs before rounding so the corners are cut on the cropped image.
		Glide.with(context).load(id).transform(new CenterCrop(), new RoundedCorners(cornerRadius)).into(image);
	}

	@Override
	public final void unbind(AdapterItem item) {
		DepositRow depositItem = (DepositRow) item;
	}

	/**
	 * Selected state, text, color and gradient all follow whether the offer is in use.
	 */
	public final void updateTakeAdvantageState(boolean enabled) {
		Context context = takeAdvantage.getContext();
		int textColor;

		takeAdvantage.setSelected(enabled);

		if (enabled) {
			textColor = context.getResources().getColor(R.color.charcoalGrey80);
			gradient.setVisibility(View.GONE);
			takeAdvantage.setText(context.getString(R.string.Dont_use));
			takeAdvantage.setTextColor(textColor);
			// Index 0 is the left compound drawable; it must be present or this throws.
			takeAdvantage.getCompoundDrawables()[DEFAULT_INDEX].setTint(textColor);
		} else {
			textColor = context.getResources().getColor(R.color.white);
			gradient.setVisibility(View.VISIBLE);
			takeAdvantage.setText(context.getString(R.string.Take_advantage));
			takeAdvantage.setTextColor(textColor);
			takeAdvantage.getCompoundDrawables()[DEFAULT_INDEX].setTint(textColor);
		}
	}
}
