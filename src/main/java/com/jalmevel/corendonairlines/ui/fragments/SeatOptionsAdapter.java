/*
 * Feeds SeatSelectionFragment2's categories list into a RecyclerView of seat legend cells. The
 * first four positions use the header layout and show an icon with a name, and later positions use
 * the regular layout and show a color swatch with a price, struck through when a discount applies.
 * Every cell width comes from the fragment's cellWidth, so the fragment sets it before attaching
 * this adapter.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse;

import utils.DimensionUtils;

public final class SeatOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SeatSelectionFragment2 fragment;

    public SeatOptionsAdapter(SeatSelectionFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions 0 to 3 are header cells, matching the four legend entries the fragment inserts
        // at the front of categories; position 4 onward is a priced category.
        if (position < 4) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflate the view of the header if necessary.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            View view = inflater.inflate(R.layout.cell_seat_options_header, viewGroup, false);
            return new SeatOptionViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            View view = inflater.inflate(R.layout.cell_seat_options, viewGroup, false);
            return new SeatOptionViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SeatOptionViewHolder viewHolder = (SeatOptionViewHolder) holder;
        // The list is raw and cast per item, so every entry must be a
        // SeatConfigurationPriceCategory.
        final SeatListResponse.SeatConfigurationPriceCategory category =
                (SeatListResponse.SeatConfigurationPriceCategory) fragment.categories.get(position);
        GradientDrawable icon = (GradientDrawable) viewHolder.icon.getBackground();
        // An empty name blanks all four texts and the swatch and shows only the drawable named by
        // Color, for both view types.
        if (category.Name.isEmpty()) {
            viewHolder.title.setText("");
            viewHolder.subtitle.setText("");
            viewHolder.subtitle2.setText("");
            viewHolder.from.setText("");
            icon.setColor(Color.TRANSPARENT);
            viewHolder.icon.setImageResource(DimensionUtils.getDrawableResId(fragment.requireContext(), category.Color));
        } else {
            viewHolder.title.setText(category.Name);
            // Header cells read Color as a drawable name, while regular cells below parse it with
            // Color.parseColor, so there it must be a color string such as #RRGGBB.
            if (viewHolder.getItemViewType() == 0) {
                icon.setColor(Color.TRANSPARENT);
                viewHolder.icon.setImageResource(DimensionUtils.getDrawableResId(fragment.requireContext(), category.Color));
                viewHolder.subtitle.setText("");
            } else {
                viewHolder.from.setText("from");
                icon.setColor(Color.parseColor(category.Color));
                // A DiscountPrice of exactly 0 means no discount: the price goes in subtitle and
                // subtitle2 is hidden, as INVISIBLE, which keeps its space, when dimUnavailable is
                // set, otherwise as GONE.
                if (category.DiscountPrice == 0.0f) {
                    viewHolder.subtitle.setText(category.priceWithCurrency());
                    viewHolder.subtitle2.setVisibility(fragment.dimUnavailable ? View.INVISIBLE : View.GONE);
                } else {
                    SpannableString spannableContent = new SpannableString(category.priceWithoutDiscountWithCurrency());
                    // The strikethrough covers the whole undiscounted price text, and subtitle2
                    // then shows the discounted price.
                    spannableContent.setSpan(new StrikethroughSpan(), 0, spannableContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.subtitle.setText(spannableContent);
                    viewHolder.subtitle2.setVisibility(View.VISIBLE);
                    viewHolder.subtitle2.setText(category.priceWithCurrency());
                }
            }
        }

        // For the calculation of the width of the cell-view.
        final ViewGroup.LayoutParams paramsO = viewHolder.itemView.getLayoutParams();
        // Only the flexbox item params get the fixed cell width.
        if (paramsO instanceof com.google.android.flexbox.FlexboxLayoutManager.LayoutParams) {
            com.google.android.flexbox.FlexboxLayoutManager.LayoutParams params = (com.google.android.flexbox.FlexboxLayoutManager.LayoutParams) paramsO;
            params.width = fragment.cellWidth;
        }
    }

    @Override
    public final int getItemCount() {
        // The count follows the fragment's list, including the four legend entries it prepends.
        return fragment.categories.size();
    }
}
