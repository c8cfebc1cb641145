/*
 * Header cell built on cell_service_header: onCreateViewHolder creates a ServiceHeaderViewHolder
 * and fills its three views by id, and onBindViewHolder then writes into them. titleText goes into
 * the description view, while infoHtml goes into the title view inside the info block, and that
 * block is hidden when infoHtml is null.
 */
package app.cells;

import cells.CellViewHolder;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;

import com.jaychang.srv.SimpleCell;

public final class ServiceHeaderItem extends SimpleCell<Object, CellViewHolder> {

    public String infoHtml;
    public String titleText;

    public ServiceHeaderItem(Object item) {
        super(item);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_service_header;
    }

    @Override
    public final void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        ServiceHeaderViewHolder serviceHeaderViewHolder = (ServiceHeaderViewHolder) holder;
        String title = this.titleText;
        // A null title leaves the text the view already had, which on a recycled holder may belong
        // to another row.
        if (title != null) {
            serviceHeaderViewHolder.description.setText(title);
        }
        String infoHtml = this.infoHtml;
        if (infoHtml == null) {
            // With no HTML the whole info block is hidden (GONE), and the method returns before it
            // touches the title view.
            serviceHeaderViewHolder.info.setVisibility(8);
            return;
        }
        // Visibility is set back explicitly because a recycled holder may have been hidden by an
        // earlier bind.
        serviceHeaderViewHolder.info.setVisibility(View.VISIBLE);
        serviceHeaderViewHolder.title.setText(Html.fromHtml(infoHtml, 63));
        // LinkMovementMethod lets links in the parsed HTML respond to taps.
        serviceHeaderViewHolder.title.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        ServiceHeaderViewHolder serviceHeaderViewHolder = new ServiceHeaderViewHolder(view);
        ButterKnife.bind(serviceHeaderViewHolder, view);
        // onBindViewHolder dereferences all three of these fields, so they must be set here before
        // any bind.
        serviceHeaderViewHolder.info = (LinearLayout) view.findViewById(R.id.info);
        serviceHeaderViewHolder.title = (TextView) view.findViewById(R.id.title);
        serviceHeaderViewHolder.description = (TextView) view.findViewById(R.id.description);
        return serviceHeaderViewHolder;
    }
}
