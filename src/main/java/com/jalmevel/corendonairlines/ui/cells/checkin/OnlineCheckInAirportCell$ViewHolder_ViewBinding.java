package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import b2.c_2;

import com.jalmevel.corendonairlines.R;

public class OnlineCheckInAirportCell$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Both the country and airport views are required, and bind writes to both.
   */
  public OnlineCheckInAirportCell$ViewHolder_ViewBinding(OnlineCheckInAirportCell$ViewHolder holder, View view)
  {
    holder.country = ((TextView)c_2.a(c_2.b(view, R.id.country, "field 'country'"), R.id.country, "field 'country'", TextView.class));
    holder.airport = ((TextView)c_2.a(c_2.b(view, R.id.airport, "field 'airport'"), R.id.airport, "field 'airport'", TextView.class));
  }
}
