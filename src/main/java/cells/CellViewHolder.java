/*
 * Subclass of SimpleViewHolder that only passes the row view on to its constructor and adds no
 * state.
 */
package cells;

import android.view.View;

import com.jaychang.srv.SimpleViewHolder;

/**
 * The holder of one list cell's views, as the app's cells name it.
 */
public class CellViewHolder extends SimpleViewHolder {
    public CellViewHolder(View itemView) {
        super(itemView);
    }
}
