/*
 * Gives the list the layout, row id and view holder of a dashboard menu row; dashboard is a public
 * field filled from outside.
 */
package dashboarditems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Dashboard;
import com.jalmevel.corendonairlines.ui.cells.dashboard.DashboardCell$ViewHolder;

/**
 * Side-menu row of the old dashboard screen: a title and the DashboardRowType it selects.
 */
public final class DashboardCellItem extends BaseCell {
    public Dashboard dashboard;

    @Override
    public int getLayoutId() {
        return R.layout.cell_dashboard;
    }

    @Override
    public int getRowId() {
        return R.id.dashboard_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        DashboardCell$ViewHolder holder = new DashboardCell$ViewHolder(view);
        // ButterKnife fills the holder's annotated view fields from view; an unbound holder would
        // find them null.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
