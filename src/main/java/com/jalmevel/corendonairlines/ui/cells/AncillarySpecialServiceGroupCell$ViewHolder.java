/*
 * Holder for a group cell that wraps a nested SimpleRecyclerView bound from R.id.recyclerView.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;


public class AncillarySpecialServiceGroupCell$ViewHolder extends CellViewHolder {

    /**
     * Package-private so its ViewBinding class can assign it.
     */
    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;

    public AncillarySpecialServiceGroupCell$ViewHolder(View view)
    {
        super(view);
    }
}
