package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;

import viewholders.CellViewHolder;

/**
 * Holds a nested list for one group of special services.
 */
public class AncillarySpecialServiceGroupCell$ViewHolder extends CellViewHolder {

    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;

    public AncillarySpecialServiceGroupCell$ViewHolder(View view)
    {
        super(view);
    }
}
