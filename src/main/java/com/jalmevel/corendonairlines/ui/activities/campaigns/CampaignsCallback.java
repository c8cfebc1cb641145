/*
 * Handles the campaign listing's callbacks in one class, with mode choosing the role. Mode 0 is
 * the row click listener, 1 the success consumer and any other value the error consumer for the
 * list request. The success path filters and sorts the response into adapter rows on the activity.
 * The click path starts CampaignDetailActivity with the tapped campaign, so the detail screen
 * renders it without its own request.
 */
package com.jalmevel.corendonairlines.ui.activities.campaigns;

import functions.ResultConsumer;
import android.content.Intent;
import android.view.View;

import campaigns.CampaignItem;
import campaigns.CampaignTitleItem;

import base.BaseActivity;
import app.search.SearchFilterPredicate;
import sorting.CampaignComparator;

import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.banner.CampaignsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retry.ErrorRetryAction;

import adapter.AdapterItem;
import adapter.ViewHolderInfo;

import utils.DialogUtils;

import adapter.ItemClickListener;

import io.reactivex.functions.Consumer;

import logging.AnalyticsLogger;

public final class CampaignsCallback implements ItemClickListener, ResultConsumer {
    public final int mode;
    public final CampaignsActivity activity;

    public CampaignsCallback(CampaignsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position) {
        // Mode is not checked here, so any instance set as click listener opens campaigns.
        int defaultId = CampaignsActivity.DEFAULT_ID;
        CampaignsActivity activity = this.activity;
        activity.getClass();
        // Title rows are ignored because only CampaignItem rows carry a campaign.
        if (item instanceof CampaignItem) {
            Campaign campaign = ((CampaignItem)item).campaign;
            Intent intent = new Intent(activity, CampaignDetailActivity.class);
            // Sent under the "campaign" key that CampaignDetailActivity reads with
            // getSerializableExtra, so its id-based fetch is skipped.
            intent.putExtra("campaign", campaign);
            activity.startActivity(intent);
        }
    }

    // Mode 1 receives the loaded campaigns, any other mode the request error
    @Override
    public final void accept(Object object) {
        switch (mode) {
            case 1:
                CampaignsResponse campaigns = (CampaignsResponse)object;
                int defaultId = CampaignsActivity.DEFAULT_ID;
                activity.getClass();
                ArrayList<Campaign> campaigns_ = new ArrayList<>();
                for (Campaign campaign : campaigns.activeFlightCouponCampaigns) {
                    // Campaigns with an empty name are dropped, and a null name throws here, so
                    // every entry must have one.
                    if (!campaign.name.isEmpty())
                        campaigns_.add(campaign);
                }

                // Also drops entries matched by SearchFilterPredicate(9); for example five
                // campaigns with one empty name and one match leave three rows.
                campaigns_.removeIf(new SearchFilterPredicate(9));

                CampaignTitleItem empty = new CampaignTitleItem();
                // The title row is always added first; showHome is true only when nothing is left,
                // the same case that shows the empty-state banner.
                empty.showHome = campaigns_.isEmpty();
                activity.items.add(new Object[]{empty});
                if (campaigns_.isEmpty()) {
                    activity.banner.setVisibility(View.VISIBLE);
                }
                else {
                    String language = BaseActivity.app.language.toLowerCase();
                    activity.banner.setVisibility(View.GONE);

                    // Rows follow the order of CampaignComparator(7), not the response order.
                    List<Campaign> uniquecampaigns = campaigns_.stream().sorted(new CampaignComparator(7)).collect(Collectors.toList());
                    for (Campaign campaign : uniquecampaigns) {
                        CampaignItem item = new CampaignItem();
                        item.campaign = campaign;
                        // Every row gets the same lowercased app language.
                        item.imageIndex = language;
                        activity.items.add(new Object[]{item});
                    }
                }

                // Hidden only after every row is added.
                activity.spinner.setVisibility(View.GONE);
                return;
            default:
                Throwable throwable = (Throwable)object;
                int errorDefaultId = CampaignsActivity.DEFAULT_ID;
                activity.getClass();
                AnalyticsLogger.error();
                activity.spinner.setVisibility(View.GONE);
                // Unlike the detail screen, the error is shown in a dialog with
                // ErrorRetryAction(12, activity) as its action.
                DialogUtils.showError(activity, throwable, new ErrorRetryAction(12, activity));
        }
    }
}
