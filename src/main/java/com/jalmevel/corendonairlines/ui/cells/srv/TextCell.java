/*
 * A SimpleCell that shows only a SimpleItem's title as plain text, using the cell_text layout. The
 * generic bind method casts the holder to the nested ViewHolder created by this cell and passes it
 * to the typed overload.
 */
package com.jalmevel.corendonairlines.ui.cells.srv;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;

import com.jaychang.srv.SimpleCell;

public class TextCell extends SimpleCell<Object, CellViewHolder> {

    public TextCell(SimpleItem item) {
        super(item);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int holderPosition, Context context, Object payload) {
        // The cast is valid because onCreateViewHolder for this cell returns TextCell.ViewHolder.
        this.onBindViewHolder((TextCell.ViewHolder) holder, holderPosition, context, payload);
    }

    public void onBindViewHolder(TextCell.ViewHolder holder, int holderPosition, Context context, Object payload) {
        SimpleItem item = (SimpleItem) getItem();

        // The title is set as given, without the localized lookup that ServiceCell applies to the
        // same field.
        holder.title.setText(item.title);
    }

    @Override
    public TextCell.ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
        return new TextCell.ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_text;
    }

    public static class ViewHolder extends CellViewHolder {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets the title field before any bind call uses it.
            ButterKnife.bind(this, view);
        }
    }
}
