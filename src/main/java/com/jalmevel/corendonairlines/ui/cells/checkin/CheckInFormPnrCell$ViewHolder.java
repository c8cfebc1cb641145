package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import base.CellViewHolder;

/**
 * Holds the flight summary views of the check-in form; field names differ from the layout ids, so
 * the binding class maps them.
 */
public class CheckInFormPnrCell$ViewHolder
  extends CellViewHolder
{
  @BindView
  TextView arriveAirport;
  @BindView
  TextView arriveCode;
  @BindView
  TextView arriveHour;
  @BindView
  TextView date;
  @BindView
  TextView departureAirport;
  @BindView
  TextView departureCode;
  @BindView
  TextView departureHour;
  @BindView
  TextView duration;
  @BindView
  TextView fare;
  @BindView
  TextView pnr;
  @BindView
  TextView way;
  
  public CheckInFormPnrCell$ViewHolder(View view)
  {
    super(view);
  }
}
