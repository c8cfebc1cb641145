/*
 * Fills the single pnr field of a PnrCell$ViewHolder from the row view. It looks up R.id.pnr with
 * findOptionalView and passes the result on to findRequiredView as a TextView; unbind does
 * nothing.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class PnrCell$ViewHolder_ViewBinding implements Unbinder {
  public PnrCell$ViewHolder_ViewBinding(PnrCell$ViewHolder target, View source) {
    target.pnr = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.pnr, "field 'pnr'"), R.id.pnr, "field 'pnr'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
