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

import passengeritems.HalfDepositItem;

import i3.h_2;
import i3.z_2;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import o3.a_2;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import adapter.AdapterItem;
import z2.k_2;
import z2.r_2;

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
		HalfDepositItem depositItem = (HalfDepositItem) item;
		Context context = image.getContext();

		// Action code 11 identifies this toggle to ActionClickListener, together with this holder
		// and the item.
		takeAdvantage.setOnClickListener(new ActionClickListener(this, 11, depositItem));

		// Set from the item on every bind so a reused holder never shows stale toggle state.
		updateTakeAdvantageState(depositItem.used);

		String countryCode = depositItem.countryCode;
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
		RequestManager requestManager = Glide.b(context).c(context);
		Integer resourceId = id;
		RequestBuilder requestBuilder = new RequestBuilder(requestManager.a, requestManager, Drawable.class,
				requestManager.b);
		a_2 loaded = requestBuilder.D(resourceId);
		Context builderContext = requestBuilder.O;
		a_2 themed = (RequestBuilder) loaded.q(builderContext.getTheme());
		String packageName = builderContext.getPackageName();
		ConcurrentHashMap versionKeys = r3.b_2.a;
		AdapterItem versionKey = (AdapterItem) versionKeys.get(packageName);
		// The version key is computed once per package and cached in a shared map; putIfAbsent
		// makes a racing caller keep the first stored value.
		if (versionKey == null) {
			PackageInfo packageInfo;
			try {
				packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
				packageInfo = null;
			}
			// Without package info a random UUID is used, so that key matches no earlier cache
			// entry.
			String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
					: UUID.randomUUID().toString();
			r3.d_2 versionSignature = new r3.d_2(version);
			versionKey = (AdapterItem) versionKeys.putIfAbsent(packageName, versionSignature);
			if (versionKey == null) {
				versionKey = versionSignature;
			}
		}
		// Masking uiMode with 0x30 keeps only the night-mode bits, so day and night banners are
		// cached under different keys.
		int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
		a_2 signed = (RequestBuilder) themed.o(new r3.a_2(nightMode, versionKey));
		// Center crop runs before rounding so the corners are cut on the cropped image.
		r_2[] transformations = {new h_2(), new z_2(cornerRadius)};
		((RequestBuilder) ((RequestBuilder) signed.u(new k_2(transformations), true)).p()).B(image);
	}

	@Override
	public final void unbind(AdapterItem item) {
		HalfDepositItem depositItem = (HalfDepositItem) item;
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
