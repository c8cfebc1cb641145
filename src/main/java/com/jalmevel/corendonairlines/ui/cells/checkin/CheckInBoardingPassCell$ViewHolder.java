/*
 * Holds the views of one boarding pass cell: departure and arrival airport, code and hour,
 * boarding date and hour, flight number, fare type, passenger name, seat, sequence, a QR image, a
 * dots image, and download and email buttons. The fields are package-private so that the binding
 * class in this package can assign each one from the cell's layout.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInBoardingPassCell$ViewHolder
  extends CellViewHolder
{
  @BindView(R.id.arrival_airport)
  TextView arrivalAirport;
  @BindView(R.id.arrival_code)
  TextView arrivalCode;
  @BindView(R.id.arrival_hour)
  TextView arrivalHour;
  @BindView(R.id.boarding_date)
  TextView boardingDate;
  @BindView(R.id.boarding_hour)
  TextView boardingHour;
  @BindView(R.id.departure_airport)
  TextView departureAirport;
  @BindView(R.id.departure_code)
  TextView departureCode;
  @BindView(R.id.departure_hour)
  TextView departureHour;
  @BindView(R.id.dots)
  ImageView dots;
  @BindView(R.id.download)
  Button download;
  @BindView(R.id.email)
  Button email;
  @BindView(R.id.fare_type)
  TextView fareType;
  @BindView(R.id.flight_number)
  TextView flightNumber;
  /**
   * Unlike most fields here, this one is bound to the id called name, not to an id that matches
   * the field name.
   */
  @BindView(R.id.name)
  TextView passengerName;
  @BindView(R.id.qr)
  ImageView qr;
  @BindView(R.id.seat)
  TextView seat;
  @BindView(R.id.sequence)
  TextView sequence;
  
  /**
   * The widget fields stay null until the matching binding class assigns them from this same view.
   */
  public CheckInBoardingPassCell$ViewHolder(View view)
  {
    super(view);
  }
}
