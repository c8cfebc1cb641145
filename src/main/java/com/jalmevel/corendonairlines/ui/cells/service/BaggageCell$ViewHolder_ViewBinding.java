/*
 * Connects the eight view fields of BaggageCell$ViewHolder to the views with matching ids under
 * the row view. The container is a RelativeLayout; quantity, price and priceWithoutDiscount are
 * TextViews; image, minus and plus are ImageViews; radio is a Button. Each lookup goes through the
 * ViewBindingUtils helpers with the expected class passed in. All lookups happen in the
 * constructor, so the holder's fields are populated once this object exists. The unbind method
 * leaves the fields set.
 */
package com.jalmevel.corendonairlines.ui.cells.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class BaggageCell$ViewHolder_ViewBinding implements Unbinder {
    public BaggageCell$ViewHolder_ViewBinding(BaggageCell$ViewHolder target, View view) {
        // Direct assignment works because the holder's fields are package-private and this class
        // shares its package.
        target.container = (RelativeLayout) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.container,
                "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
        target.quantity = (TextView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.quantity,
                "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        target.price = (TextView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.price,
                "field 'price'"), R.id.price, "field 'price'", TextView.class);
        target.image = (ImageView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.image,
                "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.radio = (Button) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.radio,
                "field 'radio'"), R.id.radio, "field 'radio'", Button.class);
        target.minus = (ImageView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.minus,
                "field 'minus'"), R.id.minus, "field 'minus'", ImageView.class);
        target.plus = (ImageView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.plus,
                "field 'plus'"), R.id.plus, "field 'plus'", ImageView.class);
        // This view is looked up like the others even though bind may hide it. Bind switches its
        // visibility and does not rely on the view being absent.
        target.priceWithoutDiscount = (TextView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.priceWithoutDiscount,
                "field 'priceWithoutDiscount'"), R.id.priceWithoutDiscount, "field 'priceWithoutDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
