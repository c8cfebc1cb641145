/*
 * Wires the six widget fields of FareCell$ViewHolder to the views of one fare row. The constructor
 * looks up name, subtitle, slogan, price and exPrice as TextViews and star as an ImageView. Each
 * lookup uses its resource id in the given view plus a field description, and the result goes
 * straight into the holder field. bindView calls methods on all six, so each id must resolve to a
 * view. unbind has an empty body and clears nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.fare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class FareCell$ViewHolder_ViewBinding implements Unbinder {
  public FareCell$ViewHolder_ViewBinding(FareCell$ViewHolder holder, View view) {
    holder.name = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    holder.subtitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'",
        TextView.class);
    holder.slogan = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.slogan, "field 'slogan'"), R.id.slogan, "field 'slogan'", TextView.class);
    holder.price = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
    holder.exPrice = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.exPrice, "field 'exPrice'"), R.id.exPrice, "field 'exPrice'", TextView.class);
    holder.star = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.star, "field 'star'"), R.id.star, "field 'star'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
