/*
 * Forwards a tap on a campaign detail screen to the activity given at construction, and the stored
 * action code picks which of its two handlers runs.
 */
package app.campaign;

import click.TapAction;
import android.view.View;


import com.jalmevel.corendonairlines.ui.activities.campaigns.CampaignDetailActivity;

public final class CampaignTapAction extends TapAction {

    public final CampaignDetailActivity activity;
    public final int action;

    public CampaignTapAction(CampaignDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {

        // Code 0 means home. Every other value, including negative ones, falls through to back.
        switch(this.action)
        {
            case 0:
            {
                this.activity.homeTapped();
                break;
            }

            default:
            {
                this.activity.backTapped();
                break;
            }
        }
    }
}
