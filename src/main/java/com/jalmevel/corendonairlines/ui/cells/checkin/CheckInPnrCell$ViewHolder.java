/*
 * Holds the views of a booking-reference summary cell: the reference text, a from-to text and a
 * check-in button, each set by the matching binding class.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInPnrCell$ViewHolder
  extends CellViewHolder
{
  @BindView(R.id.checkIn)
  Button checkIn;
  @BindView(R.id.from_to)
  TextView fromTo;
  @BindView(R.id.pnr)
  TextView pnr;
  
  public CheckInPnrCell$ViewHolder(View view)
  {
    super(view);
  }
}
