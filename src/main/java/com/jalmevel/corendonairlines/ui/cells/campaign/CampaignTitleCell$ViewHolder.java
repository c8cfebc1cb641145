/*
 * Shows or hides a home label according to the item's showHome flag. When shown, tapping the label
 * finishes the host BaseActivity.
 */
package com.jalmevel.corendonairlines.ui.cells.campaign;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import campaigns.CampaignTitleItem;

import java.util.List;

import base.BaseActivity;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class CampaignTitleCell$ViewHolder extends BaseViewHolder {
    @BindView(R.id.home)
    TextView home;

    public CampaignTitleCell$ViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final AdapterItem adapterItem, final List payloads) {
        if (((CampaignTitleItem) adapterItem).showHome) {
            home.setVisibility(View.VISIBLE);
            // The cast requires the host context to be a BaseActivity; otherwise the tap throws
            // ClassCastException.
            home.setOnClickListener(view -> ((BaseActivity) home.getContext()).finish());
        } else {
            // GONE also removes the label from the layout, so it takes no space. A listener left
            // from an earlier bind cannot fire while the label is hidden.
            home.setVisibility(View.GONE);
        }
    }

    @Override
    public final void unbind(final AdapterItem adapterItem) {
    }

}
