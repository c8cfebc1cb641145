/*
 * Renders one fare option. bindView picks the subtitle, the slogan and the slogan background from
 * the fare code, and shows the star only for PRO. It then prices the row from the first Fare
 * entry. A struck-through former price appears for a discount, or for a PRO fare with a known
 * original price, and a zero price reads as sold out. hidePrices runs last, so it overrides all of
 * these.
 */
package com.jalmevel.corendonairlines.ui.cells.fare;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.Fare;

import fareitems.FareItem;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import utils.DialogUtils;

public class FareCell$ViewHolder extends BaseViewHolder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.exPrice)
    TextView exPrice;
    @BindView(R.id.star)
    ImageView star;
    public FareCell$ViewHolder(View view) {
        super(view);
    }
    @Override
    public final void bindView(AdapterItem item, List payloads) {
        final FareItem fareItem = (FareItem) item;
        final Context context = name.getContext();
        // Both optional views are reset to hidden first, because the branches below only ever make
        // them visible. Without this, a rebound holder could keep an old star or old price.
        star.setVisibility(View.GONE);
        exPrice.setVisibility(View.GONE);
        name.setText(fareItem.airFare.airFareName);
        // Codes match case-insensitively, so "flex" takes the FLEX branch. Any code not listed
        // falls to the last branch, with the cheapest-fare texts.
        if (fareItem.airFare.airFareCode.equalsIgnoreCase("PRO")) {
            subtitle.setText(context.getString(R.string.for_light_travellers));
            slogan.setText(context.getString(R.string.ONLY_ONLINE));
            slogan.setBackgroundResource(R.drawable.shape_pro_background);
            star.setVisibility(View.VISIBLE);
        } else if (fareItem.airFare.airFareCode.equalsIgnoreCase("FLEX") || fareItem.airFare.airFareCode.equalsIgnoreCase("FLEXPLUS")) {
            subtitle.setText(context.getString(R.string.for_leisure_travellers));
            slogan.setText(context.getString(R.string.MOST_POPULAR));
            slogan.setBackgroundResource(R.drawable.shape_flex_background);
        } else if (fareItem.airFare.airFareCode.equalsIgnoreCase("PREMIUM")) {
            subtitle.setText(context.getString(R.string.for_ultimate_travellers));
            slogan.setText(context.getString(R.string.ALL_INCLUSIVE));
            slogan.setBackgroundResource(R.drawable.shape_premium_background);
        } else if (fareItem.airFare.airFareCode.equalsIgnoreCase("ECOPLUS")) {
            subtitle.setText(context.getString(R.string.for_optimum_comfort));
            slogan.setText(context.getString(R.string.MOST_AFFORDABLE));
            slogan.setBackgroundResource(R.drawable.shape_ecoplus_background);
        } else {
            subtitle.setText(context.getString(R.string.for_light_travellers));
            slogan.setText(context.getString(R.string.CHEAPEST_FARE));
            slogan.setBackgroundResource(R.drawable.shape_eco_background);
        }
        // Only the first fare is used, so the list must hold at least one entry or get throws.
        final Fare fare = fareItem.airFare.fare.get(0);
        price.setText(DialogUtils.formatPrice(fareItem.currency, fare.price));
        // A zero price replaces the formatted text with Sold out and leaves exPrice hidden.
        // Otherwise a nonzero discount shows the pre-discount price, for example price 80 with
        // discountPrice -20 or 20 gives 80 + 20 = 100, struck through.
        if (fare.price == 0) {
            price.setText(context.getString(R.string.Sold_out));
        } else if (fare.discountPrice != 0) {
            exPrice.setVisibility(View.VISIBLE);
            exPrice.setPaintFlags(exPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            exPrice.setText(DialogUtils.formatPrice(fareItem.currency, fare.price + Math.abs(fare.discountPrice)));
        } else if (fareItem.airFare.airFareCode.equalsIgnoreCase("PRO") && fareItem.proOriginalPrice > 0) {
            exPrice.setVisibility(View.VISIBLE);
            exPrice.setPaintFlags(exPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            exPrice.setText(DialogUtils.formatPrice(fareItem.currency, fareItem.proOriginalPrice));
        }
        // Hiding happens after all price logic, so a sold-out or discounted row also loses both
        // price views.
        if (fareItem.hidePrices) {
            exPrice.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        }

    }

    @Override
    public final void unbindView(AdapterItem item) {
        final FareItem fareItem = (FareItem) item;

    }

}
