package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import viewholders.CellViewHolder;

/**
 * Row of a meal option; every field is filled by the matching binding class.
 */
public class AncillaryMealCell$ViewHolder extends CellViewHolder {

    @BindView
    ImageView image;
    @BindView
    TextView price;
    @BindView
    TextView priceWithoutDiscount;
    @BindView
    Button radio;
    @BindView
    TextView subtitle;
    @BindView
    TextView title;

    public AncillaryMealCell$ViewHolder(View view)
    {
        super(view);
    }
}
