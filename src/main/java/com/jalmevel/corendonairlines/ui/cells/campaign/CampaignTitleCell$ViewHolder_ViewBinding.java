/*
 * Looks up the home view in the source view and assigns it to the holder. It throws if the id is
 * absent or the view is not a TextView. unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.campaign;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CampaignTitleCell$ViewHolder_ViewBinding implements Unbinder {
  public CampaignTitleCell$ViewHolder_ViewBinding(CampaignTitleCell$ViewHolder target, View source) {
    target.home = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.home, "field 'home'"), R.id.home, "field 'home'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
