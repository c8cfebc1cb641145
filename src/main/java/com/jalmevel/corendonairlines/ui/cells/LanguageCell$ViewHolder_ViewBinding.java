/*
 * Fills the four view fields of a LanguageCell$ViewHolder from a row view. Each id is first looked
 * up with findOptionalView. That result is then passed to findRequiredView with the same id, a
 * field label and the class the field expects.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class LanguageCell$ViewHolder_ViewBinding implements Unbinder {
  public LanguageCell$ViewHolder_ViewBinding(LanguageCell$ViewHolder target, View source) {
    target.container = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
    target.name = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.symbol = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.symbol, "field 'symbol'"), R.id.symbol, "field 'symbol'", ImageView.class);
    target.showText = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.show_text, "field 'showText'"), R.id.show_text, "field 'showText'", TextView.class);
  }

  /**
   * Unbind leaves the four fields on the target as they are; nothing is cleared here.
   */
  @Override
  public void unbind() {
  }
}
