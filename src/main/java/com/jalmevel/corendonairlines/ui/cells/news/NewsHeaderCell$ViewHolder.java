/*
 * Holder for the news header row. Both bind and unbind only cast the item to NewsHeaderCell;
 * nothing from the header is written to the bound title view, so it keeps the text it already has.
 */
package com.jalmevel.corendonairlines.ui.cells.news;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.news.NewsHeaderCell;
import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class NewsHeaderCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;

    public NewsHeaderCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payload) {
        NewsHeaderCell header = (NewsHeaderCell) item;
    }

    @Override
    public final void unbind(AdapterItem item) {
        NewsHeaderCell header = (NewsHeaderCell) item;
    }
}
