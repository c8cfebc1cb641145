package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import viewholders.CellViewHolder;

/**
 * Special service row; like the meal row, but with an extra "more" text view.
 */
public class AncillarySpecialServiceCell$ViewHolder extends CellViewHolder {

    @BindView
    ImageView image;
    @BindView
    TextView more;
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

    public AncillarySpecialServiceCell$ViewHolder(View view)
    {
        super(view);
    }
}
