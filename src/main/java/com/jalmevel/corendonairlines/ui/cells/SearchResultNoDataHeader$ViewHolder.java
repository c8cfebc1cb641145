package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ob.m_2;

/**
 * Holder with a single title view, filled by its ViewBinding class.
 */
public class SearchResultNoDataHeader$ViewHolder extends m_2 {

    @BindView(R.id.title)
    TextView title;

    public SearchResultNoDataHeader$ViewHolder(View itemView) {
        super(itemView);
    }
}
