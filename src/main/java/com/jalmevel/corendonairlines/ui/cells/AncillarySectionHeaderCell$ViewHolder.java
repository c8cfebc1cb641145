package com.jalmevel.corendonairlines.ui.cells;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleViewHolder;

/**
 * Header row with a title and a subtitle, filled by the matching binding class.
 */
public class AncillarySectionHeaderCell$ViewHolder extends SimpleViewHolder {

    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.title)
    TextView title;

    public AncillarySectionHeaderCell$ViewHolder(View view)
    {
        super(view);
    }
}
