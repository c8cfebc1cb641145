/*
 * Fills the FareSelectedCell$ViewHolder fields from a row view: for each of the twelve fields, the
 * constructor looks up its id in source with findOptionalView, then passes the result to
 * findRequiredView with the id, the expected widget class and a text naming the field. The
 * holder's bindView reads every one of these fields, so this constructor has to run before any
 * bind.
 */
package com.jalmevel.corendonairlines.ui.cells.fare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class FareSelectedCell$ViewHolder_ViewBinding implements Unbinder {
  public FareSelectedCell$ViewHolder_ViewBinding(FareSelectedCell$ViewHolder target, View source) {
    // Each lookup pairs a resource id with the holder field it fills. For example, R.id.features
    // fills llFeatures, so the ids and field names do not always match.
    target.submit = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.submit, "field 'submit'"), 
      R.id.submit, "field 'submit'", Button.class);
    target.name = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.name, "field 'name'"), 
      R.id.name, "field 'name'", TextView.class);
    target.subtitle = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.subtitle, "field 'subtitle'"), 
      R.id.subtitle, "field 'subtitle'", TextView.class);
    target.slogan = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.slogan, "field 'slogan'"), 
      R.id.slogan, "field 'slogan'", TextView.class);
    target.price = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.price, "field 'price'"), 
      R.id.price, "field 'price'", TextView.class);
    target.star = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.star, "field 'star'"), 
      R.id.star, "field 'star'", ImageView.class);
    target.llFeatures = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.features, "field 'llFeatures'"), 
      R.id.features, "field 'llFeatures'", LinearLayout.class);
    target.llWarning = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.ll_warning, "field 'llWarning'"), 
      R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.upgradeButton = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.upgradeButton, "field 'upgradeButton'"), 
      R.id.upgradeButton, "field 'upgradeButton'", Button.class);
    target.upgradeText = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.upgradeText, "field 'upgradeText'"), 
      R.id.upgradeText, "field 'upgradeText'", TextView.class);
    target.banner = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.banner, "field 'banner'"), 
      R.id.banner, "field 'banner'", ImageView.class);
    target.doubleSeat = ViewBindingUtils.findRequiredView(
      ViewBindingUtils.findOptionalView(source, R.id.doubleSeat, "field 'doubleSeat'"), 
      R.id.doubleSeat, "field 'doubleSeat'", TextView.class);
  }

    /**
     * Leaves the holder's fields as they are; it clears nothing.
     */
    @Override
    public void unbind() {
    }
}
