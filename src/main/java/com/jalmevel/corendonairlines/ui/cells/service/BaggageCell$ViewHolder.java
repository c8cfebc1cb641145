/*
 * Fills one baggage option row from a BaggageItem: the count, the price, an image loaded with
 * Glide, and a struck-through original price when a discount is set. The plus and minus controls
 * get QuantityClickListener instances. These change the same Baggage object's quantity and then
 * call updateBackground to switch between the selected and default backgrounds. Rows with code
 * CBBE show a radio button and a fixed weight label in place of the quantity controls. The whole
 * row is dimmed to half opacity unless the item reports that baggage is selected.
 */
package com.jalmevel.corendonairlines.ui.cells.service;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.baggage.Baggage;

import app.ui.baggage.BaggageItem;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class BaggageCell$ViewHolder extends BaseViewHolder {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.quantity)
    TextView quantity;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.radio)
    Button radio;

    @BindView(R.id.minus)
    ImageView minus;

    @BindView(R.id.plus)
    ImageView plus;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.priceWithoutDiscount)
    TextView priceWithoutDiscount;

    public BaggageCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payloads) {
        BaggageItem baggageItem = (BaggageItem) item;

        // Appending "" turns the int count into its decimal text, because setText given a bare int
        // would treat it as a string resource id.
        quantity.setText(baggageItem.baggage.quantity + "");
        price.setText(baggageItem.baggage.priceWithCurrency());
        radio.setSelected(baggageItem.baggage.selected);

        Glide.with(quantity.getContext()).load(baggageItem.baggage.imagePath()).into(image);

        // A DiscountPrice of exactly zero means there is no discount, so the original price line
        // is hidden. Any nonzero value shows it.
        if (baggageItem.baggage.DiscountPrice == 0) {
            priceWithoutDiscount.setVisibility(View.GONE);
        } else {
            priceWithoutDiscount.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(baggageItem.baggage.priceWithoutDiscountWithCurrency());
            // The strikethrough covers the whole string, from 0 to its length. The
            // exclusive-exclusive flag keeps the span from growing over text inserted at either
            // end.
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceWithoutDiscount.setText(spannableString);
        }

        // Mode 0 makes the listener increment and mode 1 makes it decrement. Fresh listeners are
        // set on every bind, so a recycled row never keeps the previous item.
        plus.setOnClickListener(new QuantityClickListener(this, baggageItem, 0));
        minus.setOnClickListener(new QuantityClickListener(this, baggageItem, 1));

        updateBackground(baggageItem.baggage, baggageItem.isMultiSelect);

        // This check runs after the count text was set, so for CBBE the "8 kg" label replaces the
        // count. In other rows the radio is made INVISIBLE rather than GONE, so it still takes up
        // its layout space.
        if (baggageItem.baggage.Code.equalsIgnoreCase("CBBE")) {
            plus.setVisibility(View.GONE);
            minus.setVisibility(View.GONE);
            radio.setVisibility(View.VISIBLE);
            quantity.setText("8 kg");
        } else {
            plus.setVisibility(View.VISIBLE);
            minus.setVisibility(View.VISIBLE);
            radio.setVisibility(View.INVISIBLE);
        }

        // Alpha is set in both branches, so a recycled row that was dimmed for one item returns to
        // full opacity for the next.
        if (baggageItem.hasBaggageSelected) {
            container.setAlpha(1f);
        } else {
            container.setAlpha(0.5f);
        }
    }

    @Override
    public final void unbind(AdapterItem adapterItem) {
        BaggageItem baggageItem = (BaggageItem) adapterItem;

    }

    /**
     * Picks the selected background when at least one piece is added, or for code CBBE when the
     * flag is true. Both bind and the click listener pass the item's isMultiSelect as that flag.
     * For example, CBBE with quantity 0 and flag false gets the default background.
     */
    public final void updateBackground(Baggage baggage, boolean selected) {
        if (baggage.quantity > 0 || (baggage.Code.equalsIgnoreCase("CBBE") && selected)) {
            container.setBackgroundResource(R.drawable.ancillary_cell_selected_background);
        } else {
            container.setBackgroundResource(R.drawable.ancillary_cell_default_background);
        }
    }
}
