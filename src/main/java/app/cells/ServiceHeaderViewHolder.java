/*
 * Holder for the service header cell; ServiceHeaderItem.onCreateViewHolder assigns its three views
 * by id, and they stay null until then.
 */
package app.cells;

import cells.CellViewHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class ServiceHeaderViewHolder extends CellViewHolder {

    public TextView description;
    public LinearLayout info;
    public TextView title;

    public ServiceHeaderViewHolder(View view) {
        super(view);
    }
}
