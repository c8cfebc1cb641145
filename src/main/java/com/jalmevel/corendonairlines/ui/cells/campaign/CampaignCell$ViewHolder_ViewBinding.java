/*
 * Looks up the image, title, date and share views in the source view and assigns them to the
 * holder. The image and share views must be ImageViews, and title and date must be TextViews.
 * findRequiredView throws if an id is absent and castView throws on a wrong type, each naming the
 * field in its message. unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.campaign;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CampaignCell$ViewHolder_ViewBinding implements Unbinder {
  public CampaignCell$ViewHolder_ViewBinding(CampaignCell$ViewHolder target, View source) {
    target.image = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.date = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    target.share = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.share, "field 'share'"), R.id.share, "field 'share'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
