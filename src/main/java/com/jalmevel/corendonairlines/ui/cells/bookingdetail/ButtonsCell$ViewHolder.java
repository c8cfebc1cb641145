/*
 * Binds a row of four booking-action buttons from a ButtonsCell. The cell's boolean flags decide
 * which buttons are dimmed, restyled, hidden or given a ButtonsClickListener, and each listener
 * carries the cell and an action index from 0 to 3.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import app.bookingdetail.cells.ButtonsClickListener;
import app.bookingdetail.cells.ButtonsCell;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class ButtonsCell$ViewHolder extends BaseViewHolder {


    public static final int viewType = 0;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.service)
    Button service;

    @BindView(R.id.change)
    Button change;


    @BindView(R.id.name_change)
    Button nameChange;

    /**
     * Bind the adapter item and the payloads to this view.
     **/
    @Override
    public final void bind(AdapterItem adapterItem, List payloads) {
        ButtonsCell buttonsCell = (ButtonsCell) adapterItem;
        // When canChangeName is set, all four buttons are only dimmed to half alpha and get no
        // listener from this bind.
        if (buttonsCell.canChangeName) {
            cancel.setAlpha(0.5f);
            service.setAlpha(0.5f);
            change.setAlpha(0.5f);
            nameChange.setAlpha(0.5f);
        } else {
            // Whenever canChangeName is false, cancel gets index 0 and change gets index 3;
            // indices 1 and 2 depend on canModify below.
            cancel.setOnClickListener(new ButtonsClickListener(buttonsCell, 0));
            if (buttonsCell.canModify) {
                // With canModify set, service and name-change get the disabled background and no
                // listener; otherwise they get indices 1 and 2.
                service.setBackgroundResource(R.drawable.shape_disabled_round_rectangle_8);
                nameChange.setBackgroundResource(R.drawable.shape_disabled_round_rectangle_8);
            } else {
                service.setOnClickListener(new ButtonsClickListener(buttonsCell, 1));
                nameChange.setOnClickListener(new ButtonsClickListener(buttonsCell, 2));
            }
            change.setOnClickListener(new ButtonsClickListener(buttonsCell, 3));
        }

        // Cancel and name-change are hidden only when both canAddServices and canChangeFlight are
        // false. This runs after the listeners are set, so a hidden button may still hold one.
        if (!buttonsCell.canAddServices && !buttonsCell.canChangeFlight) {
            cancel.setVisibility(View.GONE);
            nameChange.setVisibility(View.GONE);
        }
        nameChange.setVisibility(View.GONE);

    }


    /**
     * recycle the view
     **/
    @Override
    public final void unbind(AdapterItem adapterItem) {
        // Only casts the item and changes no view, so alpha, visibility and listeners from an
        // earlier bind stay on a recycled holder.
        ButtonsCell buttonsCell = (ButtonsCell) adapterItem;

    }


    /**
     * constructor
     **/
    public ButtonsCell$ViewHolder(View itemView) {
        super(itemView);

    }


}
