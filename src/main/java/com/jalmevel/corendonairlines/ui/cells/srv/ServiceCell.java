/*
 * A SimpleCell that shows a SimpleItem as a title, a subtitle and an icon. The generic bind method
 * casts the holder to the nested ViewHolder, which this cell creates from the cell_service layout,
 * and passes it to the typed overload. The text and icon names are passed through DimensionUtils
 * with the context to get the values set on the views.
 */
package com.jalmevel.corendonairlines.ui.cells.srv;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;

import utils.DimensionUtils;

import com.jaychang.srv.SimpleCell;

public class ServiceCell extends SimpleCell<Object, CellViewHolder> {

    public ServiceCell(SimpleItem item) {
        super(item);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int holderPosition, Context context, Object payload) {
        // The cast holds because this cell's onCreateViewHolder returns ServiceCell.ViewHolder.
        this.onBindViewHolder((ServiceCell.ViewHolder) holder, holderPosition, context, payload);
    }

    public void onBindViewHolder(ServiceCell.ViewHolder holder, int holderPosition, Context context, Object payload) {
        SimpleItem item = (SimpleItem) getItem();

        holder.title.setText(DimensionUtils.getLocalizedString(context, item.title));
        holder.subtitle.setText(DimensionUtils.getLocalizedString(context, item.subtitle));

        // For a selected item, "_checked" is appended to the icon name. For example, "bag" becomes
        // "bag_checked", so a second drawable is looked up under that name.
        String icon_left = item.selected ? item.icon_left + "_checked" : item.icon_left;

        holder.icon.setImageResource(DimensionUtils.getDrawableId(context, icon_left));

        // Disabled items are drawn at half opacity on all three views. Enabled items are set back
        // to 1, so a recycled holder does not stay faded.
        float enable = item.enable ? 1f : 0.5f;

        holder.title.setAlpha(enable);
        holder.subtitle.setAlpha(enable);
        holder.icon.setAlpha(enable);
    }

    @Override
    public ServiceCell.ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
        return new ServiceCell.ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_service;
    }

    public static class ViewHolder extends CellViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields in the constructor, so they are set
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
