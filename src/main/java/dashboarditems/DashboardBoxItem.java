/*
 * Tells the list which layout and row id a dashboard box uses and builds its holder; dashboard is
 * a public field set from outside.
 */
package dashboarditems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Dashboard;
import com.jalmevel.corendonairlines.ui.cells.dashboard.DashboardBoxCell$ViewHolder;

/**
 * Account dashboard row: an icon, a title and a subtitle, and the DashboardRowType a tap acts on.
 */
public final class DashboardBoxItem extends BaseCell {
    public Dashboard dashboard;

    @Override
    public int getLayoutId() {
        return R.layout.cell_dashboard_box;
    }

    @Override
    public int getRowId() {
        return R.id.dashboard_box_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        DashboardBoxCell$ViewHolder holder = new DashboardBoxCell$ViewHolder(view);
        // Binds the holder's annotated views to those inside view; without it the holder's view
        // fields stay null.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
