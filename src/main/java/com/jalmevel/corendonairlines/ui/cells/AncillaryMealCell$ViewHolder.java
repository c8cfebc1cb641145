/*
 * Meal-cell holder with six view fields tied to layout ids by ButterKnife annotations;
 * AncillaryMealCell$ViewHolder_ViewBinding assigns them.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;


public class AncillaryMealCell$ViewHolder extends CellViewHolder {

    /**
     * These fields are package-private so the binding class in the same package can write them
     * directly.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.priceWithoutDiscount)
    TextView priceWithoutDiscount;
    @BindView(R.id.radio)
    Button radio;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.title)
    TextView title;

    public AncillaryMealCell$ViewHolder(View view)
    {
        super(view);
    }
}
