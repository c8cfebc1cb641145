/*
 * Shows a RulesLinkItem in an adapter row: bind renders the item's text as HTML into the title
 * view. The icon and arrow views are bound, and they keep whatever the layout gives them.
 */
package com.jalmevel.corendonairlines.ui.cells;

import com.jalmevel.corendonairlines.R;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import adapter.BaseViewHolder;
import adapter.AdapterItem;
import app.cells.RulesLinkItem;

public class SimpleInfoCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.arrow)
    ImageView arrow;

    public SimpleInfoCell$ViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(AdapterItem item, List payloads) {
        // Any AdapterItem other than a RulesLinkItem throws ClassCastException here.
        RulesLinkItem rulesLinkItem = (RulesLinkItem) item;

        title.setText(Html.fromHtml(rulesLinkItem.text, 0));
    }

    @Override
    public final void unbind(AdapterItem item) {
        RulesLinkItem rulesLinkItem = (RulesLinkItem) item;
    }
}
