/*
 * Shows one info row: an icon image and a title built from HTML text whose links can be tapped.
 * bind casts the adapter item to InfoItem and needs the fields that
 * InfoCell$ViewHolder_ViewBinding assigns beforehand.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import rows.InfoItem;
import adapter.BaseViewHolder;
import adapter.AdapterItem;

public class InfoCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;

    public InfoCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem adapterItem, List list) {
        // A ClassCastException is thrown if the item is not an InfoItem.
        InfoItem item = (InfoItem)adapterItem;
        icon.setImageResource(item.iconResource);
        // Html.fromHtml with a flags argument exists only from API level 24.
        // FROM_HTML_MODE_COMPACT puts less spacing between block elements than the legacy mode.
        title.setText(Html.fromHtml(item.text, Html.FROM_HTML_MODE_COMPACT));
        // Without a LinkMovementMethod, links in the parsed HTML show as links but do nothing when
        // tapped.
        title.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Releases nothing; the cast fails the same way as in bind on a wrong item type.
     */
    @Override
    public final void unbind(AdapterItem adapterItem) {
        InfoItem item = (InfoItem)adapterItem;
    }
}
