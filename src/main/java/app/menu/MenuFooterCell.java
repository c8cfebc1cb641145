/*
 * Footer row of the menu list: supplies its layout and row id, and builds a view holder whose
 * views are bound before it is returned.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.cells.menu.MenuFooterCell$ViewHolder;

import cells.BaseCell;

public final class MenuFooterCell extends BaseCell {

    /**
     * MenuFooterClickListener reads this for every action, so it must be set before the footer can
     * be clicked.
     */
    public MainActivity activity;
    public String subtitle;
    public String title;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_menu_footer;
    }

    @Override
    public final int getRowId() {
        return R.id.menu_footer_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        MenuFooterCell$ViewHolder viewHolder = new MenuFooterCell$ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }
}
