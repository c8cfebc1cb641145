/*
 * Holds the two buttons of the check-in form's button cell, seats and skip, as package-private
 * fields that the matching binding class assigns from the cell view.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;


public class CheckInFormButtons$ViewHolder
  extends CellViewHolder
{
  @BindView(R.id.seats)
  Button seats;
  @BindView(R.id.skip)
  Button skip;
  
  public CheckInFormButtons$ViewHolder(View view)
  {
    super(view);
  }
}
