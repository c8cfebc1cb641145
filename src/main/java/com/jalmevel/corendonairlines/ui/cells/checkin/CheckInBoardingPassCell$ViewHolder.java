package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import base.CellViewHolder;

/**
 * Holds the views of one boarding pass cell; each field is filled by the matching view binding
 * class, so renaming a field means renaming it there too.
 */
public class CheckInBoardingPassCell$ViewHolder
  extends CellViewHolder
{
  @BindView
  TextView arrivalAirport;
  @BindView
  TextView arrivalCode;
  @BindView
  TextView arrivalHour;
  @BindView
  TextView boardingDate;
  @BindView
  TextView boardingHour;
  @BindView
  TextView departureAirport;
  @BindView
  TextView departureCode;
  @BindView
  TextView departureHour;
  @BindView
  ImageView dots;
  @BindView
  Button download;
  @BindView
  Button email;
  @BindView
  TextView fareType;
  @BindView
  TextView flightNumber;
  @BindView
  TextView passengerName;
  @BindView
  ImageView qr;
  @BindView
  TextView seat;
  @BindView
  TextView sequence;
  
  /**
   * The fields stay null until the view binding constructor runs on this view.
   */
  public CheckInBoardingPassCell$ViewHolder(View view)
  {
    super(view);
  }
}
