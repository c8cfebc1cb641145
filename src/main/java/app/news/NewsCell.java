/*
 * Describes a news list row: it supplies the row's layout and row id, and builds a
 * ButterKnife-bound view holder for an inflated view. The news field holds the item shown in the
 * row.
 */
package app.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cells.BaseCell;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.news.News;
import com.jalmevel.corendonairlines.ui.cells.news.NewsCell$ViewHolder;

public final class NewsCell extends BaseCell
{
    public News news;
    
    @Override
    public int getLayoutId() {
        return R.layout.cell_news;
    }
    
    @Override
    public int getRowId() {
        return R.id.campaign_id;
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(final View view) {
        final NewsCell$ViewHolder viewHolder = new NewsCell$ViewHolder(view);
        // Binding fills the holder's view fields from the view before the holder is handed back
        // for use.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }
}
