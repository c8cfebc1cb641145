/*
 * SimpleCell that inflates the layout resource it was constructed with and leaves the view as
 * inflated.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

/**
 * A fixed row: shows the layout it is given and binds nothing from its item.
 */
public class HeaderCell extends SimpleCell {

    public final int layoutRes;

    /**
     * The item is only handed on to SimpleCell; the layout id alone decides what the row shows.
     */
    public HeaderCell(Object item, int layoutRes) {
        super(item);
        this.layoutRes = layoutRes;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        // A plain SimpleViewHolder is enough, since nothing is bound.
        return new SimpleViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position, Context context, Object payload) {
    }
}
