package com.jalmevel.corendonairlines.ui.cells;

import com.jalmevel.corendonairlines.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleViewHolder;

/**
 * Same views as SubmitCell's holder, but this one extends SimpleViewHolder and is set up by MultiTypeCell.
 */
public class SubmitCellX$ViewHolder extends SimpleViewHolder {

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
