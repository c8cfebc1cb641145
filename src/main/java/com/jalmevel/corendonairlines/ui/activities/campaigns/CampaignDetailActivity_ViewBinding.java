/*
 * Connects CampaignDetailActivity to its layout. The constructor finds each required view by id,
 * casts it to the expected widget type and assigns it to the activity's package-visible field. It
 * then attaches click listeners to the home and back buttons. The string passed with each id names
 * the field or method that needs that view.
 */
package com.jalmevel.corendonairlines.ui.activities.campaigns;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.campaign.CampaignTapAction;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CampaignDetailActivity_ViewBinding implements Unbinder {
  public CampaignDetailActivity_ViewBinding(CampaignDetailActivity target, View source) {
    target.campaignImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.image, "field 'campaignImage'"), R.id.image, "field 'campaignImage'", ImageView.class);
    target.campaignDates = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.campaign_dates, "field 'campaignDates'"), R.id.campaign_dates, "field 'campaignDates'", TextView.class);
    target.flightDates = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_dates, "field 'flightDates'"), R.id.flight_dates, "field 'flightDates'", TextView.class);
    target.webView = (WebView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    target.spinner = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    // Both listeners are CampaignTapAction built on the same target, and only the index, 0 for
    // home and 1 for back, tells them apart.
    ViewBindingUtils.findRequiredView(source, R.id.home, "method 'homeTapped'")
            .setOnClickListener(new CampaignTapAction(target, 0));
    ViewBindingUtils.findRequiredView(source, R.id.back, "method 'backTapped'")
            .setOnClickListener(new CampaignTapAction(target, 1));
  }

    /**
     * Nothing is cleared here, so the bound fields and click listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
