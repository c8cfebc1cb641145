/*
 * List cell whose layout the caller chooses: the constructor stores the layout resource beside the
 * SimpleItem, getLayoutRes returns it, and each new holder is a SimpleInfoViewHolder.
 */
package app.cells;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.corendonairlines.model.SimpleItem;

import com.jaychang.srv.SimpleCell;

public final class LayoutItem extends SimpleCell<Object, CellViewHolder> {

    public final int layoutRes;

    public LayoutItem(SimpleItem simpleItem, int layoutRes) {
        super(simpleItem);
        this.layoutRes = layoutRes;
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public final void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        // Binding writes nothing to the view, and the cast throws ClassCastException for any
        // holder that is not a SimpleInfoViewHolder.
        SimpleInfoViewHolder simpleInfoViewHolder = (SimpleInfoViewHolder) holder;
    }

    @Override
    public final CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new SimpleInfoViewHolder(view);
    }
}
