package app.cells;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewcells.CellViewHolder;

/**
 * These fields start null and are filled in ServiceHeaderItem.onCreateViewHolder.
 */
public final class ServiceHeaderViewHolder extends CellViewHolder {

    public TextView description;
    public LinearLayout info;
    public TextView title;

    public ServiceHeaderViewHolder(View view) {
        super(view);
    }
}
