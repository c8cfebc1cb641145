/*
 * Row model for the campaign list header. It gives the title cell's layout and row id and creates
 * its view holder, bound with ButterKnife.
 */
package campaigns;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.campaign.CampaignTitleCell$ViewHolder;

/**
 * Title row on top of the campaign list; with no campaign to show it offers the way home.
 */
public final class CampaignTitleItem extends BaseCell {
    public boolean showHome;

    @Override
    public int getLayoutId() {
        return R.layout.cell_campaign_title;
    }

    @Override
    public int getRowId() {
        return R.id.campaign_title_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        CampaignTitleCell$ViewHolder holder = new CampaignTitleCell$ViewHolder(view);
        // The holder's view fields are bound here, once per created holder.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
