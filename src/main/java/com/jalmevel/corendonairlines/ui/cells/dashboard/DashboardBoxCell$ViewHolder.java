/*
 * Fills a dashboard box row from a DashboardBoxItem. bindView casts the item and copies its
 * dashboard's title and subtitle into the bound text views. It sets the icon from the leftIcon
 * resource id and collapses the subtitle when that text is empty.
 */
package com.jalmevel.corendonairlines.ui.cells.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import dashboarditems.DashboardBoxItem;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class DashboardBoxCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.icon)
    ImageView icon;

    public DashboardBoxCell$ViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(AdapterItem item, List payloads) {
        final DashboardBoxItem dashboardBoxItem = (DashboardBoxItem) item;
        title.setText(dashboardBoxItem.dashboard.title);
        subtitle.setText(dashboardBoxItem.dashboard.subtitle);
        // Visibility is set in both branches because a holder bound again keeps its last
        // visibility. The subtitle must not be null, since isEmpty is called on it.
        if (dashboardBoxItem.dashboard.subtitle.isEmpty()) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
        }


        icon.setImageResource(dashboardBoxItem.dashboard.leftIcon);

    }

    @Override
    public final void unbindView(AdapterItem item) {
        final DashboardBoxItem dashboardBoxItem = (DashboardBoxItem) item;

    }

}
