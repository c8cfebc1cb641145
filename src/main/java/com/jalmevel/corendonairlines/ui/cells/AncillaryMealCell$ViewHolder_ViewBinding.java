/*
 * Fills each of the meal holder's six view fields from the given row view. findRequiredView
 * fetches a view by id and throws, quoting the field description, when it is missing. castView
 * then checks the type and throws when the layout view is of another class. The quoted
 * descriptions serve only to name the field in those errors, so a layout missing any of these
 * views fails at binding.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class AncillaryMealCell$ViewHolder_ViewBinding implements Unbinder {
    public AncillaryMealCell$ViewHolder_ViewBinding(AncillaryMealCell$ViewHolder holder, View view)
    {
        holder.title = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
        holder.subtitle = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"),
                R.id.subtitle, "field 'subtitle'", TextView.class);
        holder.price = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.price, "field 'price'"),
                R.id.price, "field 'price'", TextView.class);
        holder.image = (ImageView) Utils.castView(
                Utils.findRequiredView(view, R.id.image, "field 'image'"),
                R.id.image, "field 'image'", ImageView.class);
        holder.radio = (Button) Utils.castView(
                Utils.findRequiredView(view, R.id.radio, "field 'radio'"),
                R.id.radio, "field 'radio'", Button.class);
        holder.priceWithoutDiscount = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.priceWithoutDiscount,
                        "field 'priceWithoutDiscount'"), R.id.priceWithoutDiscount,
                "field 'priceWithoutDiscount'", TextView.class);
    }

    /**
     * Leaves the holder's fields set; nothing is released here.
     */
    @Override
    public void unbind()
    {
    }

}
