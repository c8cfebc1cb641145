package app.cells;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaychang.srv.SimpleViewHolder;

/**
 * These fields start null and are filled in ServiceHeaderItem.onCreateViewHolder.
 */
public final class ServiceHeaderViewHolder extends SimpleViewHolder {

    public TextView description;
    public LinearLayout info;
    public TextView title;

    public ServiceHeaderViewHolder(View view) {
        super(view);
    }
}
