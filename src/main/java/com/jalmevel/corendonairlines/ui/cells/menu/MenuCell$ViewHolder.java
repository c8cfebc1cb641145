/*
 * Fills a menu row: bind casts the adapter item to MenuItemCell and puts its menu item's title,
 * passed through DimensionUtils.toDisplayTitle, into the title view. It then picks the header or
 * the item text style from the cell's expanded flag. The payload list is not read, and unbind only
 * casts the item.
 */
package com.jalmevel.corendonairlines.ui.cells.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import app.menu.MenuItemCell;

import utils.DimensionUtils;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class MenuCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;

    public MenuCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payload) {
        MenuItemCell menuCell = (MenuItemCell) item;
        Context context = title.getContext();

        title.setText(DimensionUtils.toDisplayTitle(context, menuCell.menuItem.title));

        // Both branches set a style because a recycled holder keeps the appearance of its last
        // row.
        if (menuCell.expanded) {
            title.setTextAppearance(context, R.style.Menu_Header);
        } else {
            title.setTextAppearance(context, R.style.Menu_Item);
        }
    }

    @Override
    public final void unbind(AdapterItem item) {
        MenuItemCell menuCell = (MenuItemCell) item;
    }
}
