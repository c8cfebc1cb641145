/*
 * Shows one Meal in a recycler list: getLayoutRes supplies the row layout, onCreateViewHolder
 * wraps the row in an AncillaryMealCell$ViewHolder and binds it, and onBindViewHolder copies the
 * Meal given to the constructor into that holder's views. The item must be a Meal, or the cast in
 * onBindViewHolder throws ClassCastException.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

public final class MealCell extends SimpleCell {

    public int index;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_meal;
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View view) {
        AncillaryMealCell$ViewHolder holder = new AncillaryMealCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder viewHolder, int position, Context context, Object payloads) {
        AncillaryMealCell$ViewHolder holder = (AncillaryMealCell$ViewHolder) viewHolder;
        Meal meal = (Meal) getItem();

        holder.title.setText(meal.Name);
        holder.subtitle.setText("");
        holder.price.setText(meal.priceWithCurrency());

        // A DiscountPrice of exactly 0 hides the original price, and any other value shows it
        // struck through. Both branches set visibility because a recycled holder keeps the
        // previous row's state.
        if (meal.DiscountPrice == 0f) {
            holder.priceWithoutDiscount.setVisibility(View.GONE);
        } else {
            holder.priceWithoutDiscount.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(meal.priceWithoutDiscountWithCurrency());
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 0x21);
            holder.priceWithoutDiscount.setText(spannableString);
        }

        holder.radio.setSelected(meal.selected);

        com.bumptech.glide.Glide.with(context).load(meal.imagePath()).into(holder.image);
    }

    public MealCell(Object obj) {
        super(obj);
    }
}
