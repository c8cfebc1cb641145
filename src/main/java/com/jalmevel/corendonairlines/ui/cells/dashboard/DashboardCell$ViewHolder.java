/*
 * Shows a one-line dashboard row. bindView casts the adapter item to DashboardCellItem and puts
 * its dashboard title into the single bound text view, while unbindView only casts the item.
 */
package com.jalmevel.corendonairlines.ui.cells.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import dashboarditems.DashboardCellItem;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class DashboardCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;

    public DashboardCell$ViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(AdapterItem item, List payloads) {
        // The cast throws ClassCastException if this holder is handed any other item type.
        final DashboardCellItem dashboardCellItem = (DashboardCellItem) item;
        title.setText(dashboardCellItem.dashboard.title);
    }

    @Override
    public final void unbindView(AdapterItem item) {
        final DashboardCellItem dashboardCellItem = (DashboardCellItem) item;

    }

}
