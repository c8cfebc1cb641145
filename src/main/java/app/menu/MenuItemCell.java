/*
 * Menu list row for one menu entry: supplies its layout and row id, and builds a view holder bound
 * to the inflated view.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.menu.Menu;
import com.jalmevel.corendonairlines.ui.cells.menu.MenuCell$ViewHolder;

import cells.BaseCell;

public final class MenuItemCell extends BaseCell {

    public boolean expanded;
    public Menu.MenuItem menuItem;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_menu_item;
    }

    @Override
    public final int getRowId() {
        return R.id.menu_row_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // A new holder is made on each call, and its annotated views are bound to the given view
        // before it is returned.
        MenuCell$ViewHolder viewHolder = new MenuCell$ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }
}
