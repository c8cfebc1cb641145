/*
 * Describes the header row of the news list. It supplies its own layout and row id, and builds a
 * ButterKnife-bound holder. Unlike the news row it carries no data field.
 */
package app.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cells.BaseCell;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.news.NewsHeaderCell$ViewHolder;

public final class NewsHeaderCell extends BaseCell
{
    @Override
    public int getLayoutId() {
        return R.layout.cell_news_header;
    }
    
    @Override
    public int getRowId() {
        return R.id.title_subtitle_id;
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(final View view) {
        final NewsHeaderCell$ViewHolder viewHolder = new NewsHeaderCell$ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }
}
