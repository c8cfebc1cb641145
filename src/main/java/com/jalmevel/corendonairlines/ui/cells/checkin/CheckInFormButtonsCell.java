/*
 * Binds a row with two buttons, seats and skip, that both use ButtonClickListener with this cell.
 * The int argument, 0 for seats and 1 for skip, is the only difference between them, and nothing
 * is read from the row item.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;

import checkin.ui.listeners.ButtonClickListener;

import com.jaychang.srv.SimpleCell;

public class CheckInFormButtonsCell extends SimpleCell<Object, CellViewHolder> {

    public CheckInFormActivity activity;

    public CheckInFormButtonsCell(Object item) { super(item); }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        CheckInFormButtons$ViewHolder cellHolder = (CheckInFormButtons$ViewHolder) holder;

        // Listeners are created anew on every bind, so a recycled view always points at the cell
        // currently bound to it.
        cellHolder.seats.setOnClickListener(new ButtonClickListener(this, 0));
        cellHolder.skip.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInFormButtons$ViewHolder holder = new CheckInFormButtons$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_form_buttons;
    }

}
