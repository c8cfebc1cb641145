/*
 * Holds the text views of a booking-reference cell in the check-in form: reference, departure and
 * arrival names, codes and hours, date, duration, route direction and fare.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInFormPnrCell$ViewHolder
  extends CellViewHolder
{
  /**
   * Field names and ids differ here: arriveAirport shows the arrival city view and arriveCode the
   * arrival airport view. The departure fields follow the same pattern.
   */
  @BindView(R.id.flight_arrival_city)
  TextView arriveAirport;
  @BindView(R.id.flight_arrival_airport)
  TextView arriveCode;
  @BindView(R.id.flight_arrival_hour)
  TextView arriveHour;
  @BindView(R.id.date)
  TextView date;
  @BindView(R.id.flight_departure_city)
  TextView departureAirport;
  @BindView(R.id.flight_departure_airport)
  TextView departureCode;
  @BindView(R.id.flight_departure_hour)
  TextView departureHour;
  @BindView(R.id.flight_duration)
  TextView duration;
  @BindView(R.id.fare)
  TextView fare;
  @BindView(R.id.pnr)
  TextView pnr;
  @BindView(R.id.route_way)
  TextView way;
  
  public CheckInFormPnrCell$ViewHolder(View view)
  {
    super(view);
  }
}
