/*
 * Fills every widget field of a boarding pass holder from its cell view, all within the
 * constructor. Each assignment finds the required child by layout id and casts it to the field's
 * widget type. By the time the constructor returns, the holder is fully populated. No reference to
 * the holder or view is kept afterwards.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInBoardingPassCell$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * The view must be the cell's root, because each lookup searches within it. A missing id, or a
   * view of another widget type, makes the ButterKnife helpers throw, so the layout and these
   * fields must change together. A throw midway leaves the earlier fields already set on the
   * holder.
   */
  public CheckInBoardingPassCell$ViewHolder_ViewBinding(CheckInBoardingPassCell$ViewHolder holder, View view)
  {
    // The quoted description is used only in the exception message, to name the field whose lookup
    // failed.
    holder.download = ((Button)Utils.castView(Utils.findRequiredView(view, R.id.download, "field 'download'"), R.id.download, "field 'download'", Button.class));
    holder.email = ((Button)Utils.castView(Utils.findRequiredView(view, R.id.email, "field 'email'"), R.id.email, "field 'email'", Button.class));
    holder.dots = ((ImageView)Utils.castView(Utils.findRequiredView(view, R.id.dots, "field 'dots'"), R.id.dots, "field 'dots'", ImageView.class));
    holder.qr = ((ImageView)Utils.castView(Utils.findRequiredView(view, R.id.qr, "field 'qr'"), R.id.qr, "field 'qr'", ImageView.class));
    holder.departureAirport = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.departure_airport, "field 'departureAirport'"), R.id.departure_airport, "field 'departureAirport'", TextView.class));
    holder.departureCode = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.departure_code, "field 'departureCode'"), R.id.departure_code, "field 'departureCode'", TextView.class));
    holder.departureHour = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.departure_hour, "field 'departureHour'"), R.id.departure_hour, "field 'departureHour'", TextView.class));
    holder.arrivalAirport = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.arrival_airport, "field 'arrivalAirport'"), R.id.arrival_airport, "field 'arrivalAirport'", TextView.class));
    holder.arrivalCode = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.arrival_code, "field 'arrivalCode'"), R.id.arrival_code, "field 'arrivalCode'", TextView.class));
    holder.arrivalHour = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.arrival_hour, "field 'arrivalHour'"), R.id.arrival_hour, "field 'arrivalHour'", TextView.class));
    holder.flightNumber = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_number, "field 'flightNumber'"), R.id.flight_number, "field 'flightNumber'", TextView.class));
    holder.fareType = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", TextView.class));
    holder.boardingDate = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.boarding_date, "field 'boardingDate'"), R.id.boarding_date, "field 'boardingDate'", TextView.class));
    holder.boardingHour = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.boarding_hour, "field 'boardingHour'"), R.id.boarding_hour, "field 'boardingHour'", TextView.class));
    // passengerName is looked up under the id called name. Renaming either side means editing both
    // this line and the annotation on the holder.
    holder.passengerName = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'passengerName'"), R.id.name, "field 'passengerName'", TextView.class));
    holder.seat = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.seat, "field 'seat'"), R.id.seat, "field 'seat'", TextView.class));
    holder.sequence = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.sequence, "field 'sequence'"), R.id.sequence, "field 'sequence'", TextView.class));
  }

    /**
     * This object stores nothing, so there is nothing here to release.
     */
    @Override
    public void unbind() {
    }
}
