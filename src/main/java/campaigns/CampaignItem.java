/*
 * Row model for one campaign in a RowAdapter list. It names the campaign cell layout and row id
 * and creates the campaign view holder, binding the holder's views with ButterKnife.
 */
package campaigns;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.ui.cells.campaign.CampaignCell$ViewHolder;

/**
 * Campaign list row: one campaign, and the lower-case app language its picture is chosen by.
 */
public final class CampaignItem extends BaseCell {
    public Campaign campaign;
    public String imageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.cell_campaign;
    }

    @Override
    public int getRowId() {
        return R.id.campaign_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        CampaignCell$ViewHolder holder = new CampaignCell$ViewHolder(view);
        // Binding right after construction fills the holder's annotated view fields before any row
        // data is set on them.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
