/*
 * Serves as both the success and the error consumer of the campaign detail request, and the mode
 * given at construction picks the branch accept takes. Success stores the campaign, renders it and
 * tags the page view. Failure logs and hides the spinner, leaving the rest of the screen empty.
 */
package com.jalmevel.corendonairlines.ui.activities.campaigns;

import functions.ResultConsumer;
import android.view.View;

import com.jalmevel.corendonairlines.model.banner.Campaign;

import logging.AnalyticsLogger;

import io.reactivex.functions.Consumer;

public final class CampaignDetailCallback implements ResultConsumer {
    public final int mode;
    public final CampaignDetailActivity activity;

    public CampaignDetailCallback(CampaignDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    // Mode 0 receives the loaded campaign, any other mode the request error
    @Override
    public final void accept(Object object) {
        switch (mode) {
            case 0:
                // Must be assigned first, since showCampaign and trackPageView both read
                // activity.campaign.
                activity.campaign = (Campaign)object;
                activity.showCampaign();
                activity.trackPageView();
                return;
            default:
                Throwable throwable = (Throwable)object;
                int defaultId = CampaignDetailActivity.DEFAULT_ID;
                activity.getClass();
                AnalyticsLogger.error();
                // No dialog or retry is offered here, unlike the listing screen's error path.
                activity.spinner.setVisibility(View.GONE);
        }
    }
}
