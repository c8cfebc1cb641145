/*
 * Shows one language row. bind casts the adapter item to a LanguageItem and copies its language's
 * name, code and flag drawable into the row. It then marks the row as selected or not through the
 * container's background.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import items.LanguageItem;

@SuppressWarnings({"unused", "WeakerAccess"})
public class LanguageCell$ViewHolder extends BaseViewHolder {
    public LanguageCell$ViewHolder(View itemView) {
        super(itemView);
    }

    // These views are package-private so that the binding class in this package can assign them by
    // id.
    @BindView(R.id.name) TextView name;
    @BindView(R.id.symbol) ImageView symbol;
    @BindView(R.id.show_text) TextView showText;
    @BindView(R.id.container) RelativeLayout container;

    @Override
    public final void bind(AdapterItem italic, List payloads) {
        LanguageItem item = (LanguageItem) italic;

        Context context = name.getContext();

        name.setText(item.language.name);
        showText.setText(item.language.code);

        symbol.setImageResource(item.language.flag);

        // Both branches set the background, so a selected look from an earlier bind of this holder
        // never stays on an unselected item.
        if (item.selected) {
           container.setBackground(context.getResources().getDrawable(R.drawable.shape_currency_selected_background));
        } else {
            container.setBackground(null);
        }

    }

    @Override
    public final void unbind(AdapterItem italic) {
        LanguageItem item = (LanguageItem) italic;

    }
}
