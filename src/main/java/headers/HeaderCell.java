/*
 * Binds the two optional texts of the services list header into one layout. Each bind sets both
 * views through show, which hides a view when its text is null or empty and otherwise shows it
 * with the text.
 */
package headers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

/**
 * Top row of the services list: an optional description (CASAB flights) and an optional notice
 * (an attention shown inline); a text left null hides its view.
 */
public final class HeaderCell extends SimpleCell {
    /**
     * Both texts are read only in onBindViewHolder, so a change made after binding appears on the
     * next bind.
     */
    public String description;
    public String attentionInfo;

    public HeaderCell(String item) {
        super(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_services_header;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new SimpleViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position, Context context, Object payload) {
        show((TextView) holder.itemView.findViewById(R.id.description), description);
        show((TextView) holder.itemView.findViewById(R.id.attention), attentionInfo);
    }

    private static void show(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly, because a recycled holder may come from a row
            // whose view was hidden.
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
