/*
 * Holds the single title view of the header row that MultiTypeCell uses for type 2 and fills with
 * a CharSequence.
 */
package com.jalmevel.corendonairlines.ui.cells;

import com.jalmevel.corendonairlines.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleViewHolder;

public class SearchResultNoDataHeader$ViewHolder extends SimpleViewHolder {

    @BindView(R.id.title)
    TextView title;

    public SearchResultNoDataHeader$ViewHolder(View itemView) {
        super(itemView);
    }
}
