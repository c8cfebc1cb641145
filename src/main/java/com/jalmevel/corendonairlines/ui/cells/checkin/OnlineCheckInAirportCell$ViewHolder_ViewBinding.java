/*
 * Assigns the country and airport text views of an airport row holder from its cell view in the
 * constructor. If either id is missing or its view is not a TextView, the constructor throws.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class OnlineCheckInAirportCell$ViewHolder_ViewBinding
  implements Unbinder
{
  public OnlineCheckInAirportCell$ViewHolder_ViewBinding(OnlineCheckInAirportCell$ViewHolder holder, View view)
  {
    holder.country = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.country, "field 'country'"), R.id.country, "field 'country'", TextView.class));
    holder.airport = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.airport, "field 'airport'"), R.id.airport, "field 'airport'", TextView.class));
  }

    @Override
    public void unbind() {
    }
}
