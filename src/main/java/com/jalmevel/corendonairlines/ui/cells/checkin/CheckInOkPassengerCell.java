/*
 * Binds a checked-in passenger row and lets the user create that passenger's boarding pass. The
 * item is a CheckInRow whose data is the CheckInTraveller; the seat, titled name and any infant
 * come from it. The boardingPassCreated flag is shared with CreateBoardingPassClickListener: a
 * click adds a boarding-pass row through the activity, sets the flag and calls styleCreateButton,
 * which reads the flag to choose the button's look. A null activity hides the button, and disabled
 * shows it dimmed with no listener attached here.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;

import utils.DialogUtils;

import com.jaychang.srv.SimpleCell;

public class CheckInOkPassengerCell extends SimpleCell<Object, CellViewHolder> {

    /**
     * Fixed at construction. When true, the create button is drawn at half opacity and binding
     * attaches no click listener.
     */
    public final boolean disabled;

    public final CheckInFlightsActivity activity;
    /**
     * Set to true by CreateBoardingPassClickListener right after it calls addBoardingPassRow;
     * styleCreateButton reads it.
     */
    public boolean boardingPassCreated;

    // ────────────────────────────────────────────────────────────────────────
    // Constructor
    // ────────────────────────────────────────────────────────────────────────

    public CheckInOkPassengerCell(CheckInRow item, CheckInFlightsActivity activity, boolean disabled) {
        super(item);
        this.activity = activity;
        this.disabled = disabled;
    }

    // ────────────────────────────────────────────────────────────────────────
    // Styles the create button by whether the boarding pass was created
    // ────────────────────────────────────────────────────────────────────────
    public void styleCreateButton(android.widget.Button btn) {
        // Also called from the click listener right after the flag flips, so the button changes
        // from the blue Create label to the gray Boarding pass label without waiting for a rebind.
        if (boardingPassCreated) {
            btn.setText(activity.getString(R.string.Boarding_pass));
            btn.setBackgroundResource(R.drawable.shape_gray_round_rectangle_8);
            btn.setTextColor(activity.getResources().getColor(R.color.charcoalGrey));
        } else {
            btn.setText(activity.getString(R.string.Create_Boarding_pass));
            btn.setBackgroundResource(R.drawable.shape_blue_round_rectangle_8);
            btn.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    // ────────────────────────────────────────────────────────────────────────
    // View-holder binding
    // ────────────────────────────────────────────────────────────────────────
    @Override
    public void onBindViewHolder(CellViewHolder holder,
                                 int position,
                                 Context context,
                                 Object payload) {

        CheckInOKPassengerCell$ViewHolder cellHolder = (CheckInOKPassengerCell$ViewHolder) holder;
        CheckInRow item       = (CheckInRow) getItem();
        CheckInWithPnrResponse.CheckInTraveller traveller =
                (CheckInWithPnrResponse.CheckInTraveller) item.data;

        cellHolder.seat.setText(traveller.seatNo());
        DialogUtils.setPassengerName(context, cellHolder.title, traveller.Title, traveller.fullName());

        // ─ infant row ─────────────────────────────────────────────────────
        if (traveller.Infant == null) {
            // The subtitle and the infant icon are hidden together when there is no infant, and
            // shown together otherwise.
            cellHolder.subtitle.setVisibility(View.GONE);
            cellHolder.infant.setVisibility(View.GONE);
        } else {
            cellHolder.subtitle.setText(traveller.Infant.fullName());
            cellHolder.subtitle.setVisibility(View.VISIBLE);
            cellHolder.infant.setVisibility(View.VISIBLE);
        }

        // ─ create-boarding-pass button ────────────────────────────────────
        if (activity == null) {
            // Without an activity the click listener could not add a row, so the button is removed
            // from the layout entirely.
            cellHolder.create.setVisibility(View.GONE);
        } else if (disabled) {
            // Only opacity changes on this path; styleCreateButton is not called and no listener
            // is set.
            cellHolder.create.setAlpha(0.5f);               // disabled style
        } else {
            styleCreateButton(cellHolder.create);
            cellHolder.create.setAlpha(1f);

            // The listener captures this cell, the row, the traveller and this holder, so a click
            // restyles this holder's button.
            cellHolder.create.setOnClickListener(
                    new CreateBoardingPassClickListener(this, item, traveller, cellHolder));
        }
    }

    // ────────────────────────────────────────────────────────────────────────
    // Factory
    // ────────────────────────────────────────────────────────────────────────
    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, View v) {
        CheckInOKPassengerCell$ViewHolder holder = new CheckInOKPassengerCell$ViewHolder(v);
        ButterKnife.bind(holder, v);
        return holder;
    }

    @Override
    public int getLayoutRes() { return R.layout.cell_checkin_ok_passenger; }
}
