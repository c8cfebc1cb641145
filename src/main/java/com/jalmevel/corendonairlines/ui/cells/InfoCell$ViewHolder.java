package com.jalmevel.corendonairlines.ui.cells;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import items.InfoItem;
import rb.d_2;
import rb.j_2;

/**
 * Shows an icon with HTML text whose links can be tapped; the adapter must pass an InfoItem.
 */
public class InfoCell$ViewHolder extends d_2 {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;

    public InfoCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void a(j_2 adapterItem, List list) {
        InfoItem item = (InfoItem)adapterItem;
        icon.setImageResource(item.iconResource);
        // FROM_HTML_MODE_COMPACT needs API 24 or later; it puts block elements on single line
        // breaks.
        title.setText(Html.fromHtml(item.text, Html.FROM_HTML_MODE_COMPACT));
        // Without a LinkMovementMethod, links in the HTML are drawn but do nothing when tapped.
        title.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void b(j_2 adapterItem) {
        InfoItem item = (InfoItem)adapterItem;
    }
}
