/*
 * Binds the submit button row from a SimpleItem whose enable flag sets only the button's opacity:
 * full when enabled, half when not.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;

import com.jaychang.srv.SimpleCell;

public class CheckInSubmitCell extends SimpleCell<Object, CellViewHolder> {

    public CheckInSubmitCell(Object item) { super(item); }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        CheckInSubmitCell$ViewHolder cellHolder = (CheckInSubmitCell$ViewHolder) holder;
        SimpleItem item = (SimpleItem) getItem();

        // Only opacity changes here. This bind sets no listener and leaves the clickable and
        // enabled states untouched, so in this code the dimmed look is a visual cue only.
        cellHolder.submit.setAlpha(item.enable ? 1.0f : 0.5f);
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInSubmitCell$ViewHolder holder = new CheckInSubmitCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_submit;
    }

}
