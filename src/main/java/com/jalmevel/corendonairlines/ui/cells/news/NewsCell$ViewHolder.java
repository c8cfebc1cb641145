/*
 * Shows a news entry in a list row: bind casts the adapter item to NewsCell and puts its news
 * object's name into the title view, ignoring the payload list. Unbind only casts the item.
 */
package com.jalmevel.corendonairlines.ui.cells.news;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.news.NewsCell;
import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class NewsCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;

    public NewsCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payload) {
        NewsCell newsCell = (NewsCell) item;

        title.setText(newsCell.news.name);
    }

    @Override
    public final void unbind(AdapterItem item) {
        NewsCell newsCell = (NewsCell) item;
    }
}
