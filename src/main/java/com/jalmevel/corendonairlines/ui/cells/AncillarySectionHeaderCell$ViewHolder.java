/*
 * Section-header holder with title and subtitle TextViews, which its ViewBinding class fills.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;


public class AncillarySectionHeaderCell$ViewHolder extends CellViewHolder {

    /**
     * Package-private so the binding class in the same package can assign it.
     */
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.title)
    TextView title;

    public AncillarySectionHeaderCell$ViewHolder(View view)
    {
        super(view);
    }
}
