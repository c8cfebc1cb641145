/*
 * Binds a section header row from a SimpleItem. Its title becomes the header text, and its
 * icon_left value is passed with the context to DimensionUtils.getDrawableId to get the drawable
 * resource for the icon.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;

import utils.DimensionUtils;

import com.jaychang.srv.SimpleCell;

public class CheckInSectionHeaderCell extends SimpleCell<Object, CellViewHolder> {

    public CheckInSectionHeaderCell(Object item) { super(item); }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        CheckInSectionHeader$ViewHolder cellHolder = (CheckInSectionHeader$ViewHolder) holder;
        SimpleItem item = (SimpleItem) getItem();

        cellHolder.title.setText(item.title);
        // The icon is looked up from the item's value on every bind, rather than being stored as a
        // resource id in the item.
        cellHolder.icon.setImageResource(DimensionUtils.getDrawableId(context, item.icon_left));

    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInSectionHeader$ViewHolder holder = new CheckInSectionHeader$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_section;
    }

}
