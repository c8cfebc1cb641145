/*
 * Special-service cell holder with seven view fields, including a 'more' TextView that the meal
 * holder lacks; its ViewBinding class fills them.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;


public class AncillarySpecialServiceCell$ViewHolder extends CellViewHolder {

    /**
     * Package-private so the binding class can write these fields directly.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.more)
    TextView more;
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

    public AncillarySpecialServiceCell$ViewHolder(View view)
    {
        super(view);
    }
}
