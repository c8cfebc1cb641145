package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import ob.m_2;

/**
 * Same views as SubmitCell's holder, but this one extends m_2 and is set up by MultiTypeCell.
 */
public class SubmitCellX$ViewHolder extends m_2 {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.submit)
    RelativeLayout submit;

    public SubmitCellX$ViewHolder(View itemView) {
        super(itemView);
    }
}
