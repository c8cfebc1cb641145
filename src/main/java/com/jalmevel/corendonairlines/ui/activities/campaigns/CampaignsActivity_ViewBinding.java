/*
 * Binds CampaignsActivity's recycler view, spinner and banner to their layout views by id,
 * checking each view's type. It then hooks a click listener to the back button: a NavigationAction
 * built from this binding, the activity and the index 5.
 */
package com.jalmevel.corendonairlines.ui.activities.campaigns;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.base.NavigationAction;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CampaignsActivity_ViewBinding implements Unbinder {
  public CampaignsActivity_ViewBinding(CampaignsActivity source, View view) {
    source.recyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    source.spinner = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    source.banner = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'", ImageView.class);
    // The string names backTapped as the method this back view serves.
    ViewBindingUtils.findRequiredView(view, R.id.back, "method 'backTapped'")
            .setOnClickListener(new NavigationAction(this, source, 5));
  }

    /**
     * Empty, so unbinding leaves the activity's view fields and the back listener in place.
     */
    @Override
    public void unbind() {
    }
}
