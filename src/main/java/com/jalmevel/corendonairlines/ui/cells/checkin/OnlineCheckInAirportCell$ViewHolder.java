/*
 * Shows one airport row in the online check-in airport list: the country name in one text view,
 * and the airport name joined to its code in the other. bind rewrites both texts on every call, so
 * a reused row keeps nothing from the previous airport.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import checkin.ui.listeners.OnlineCheckInAirportCell;

public class OnlineCheckInAirportCell$ViewHolder
  extends BaseViewHolder
{
  @BindView(R.id.airport)
  TextView airport;
  @BindView(R.id.country)
  TextView country;
  
  @Override
  public final void bind(AdapterItem adapterItem, List list)
  {
    // The cast throws if this holder is given any other item type. The list argument is not read.
    OnlineCheckInAirportCell item = (OnlineCheckInAirportCell)adapterItem;
    country.setText(item.airport.countryName);
    // airports without an online boarding card get a trailing asterisk
    if (item.airport.onlineBoardingCardFlag)
    {
      // For example, name Alpha and code AAA give "Alpha - AAA" here, and "Alpha - AAA*" in the
      // other branch.
      airport.setText(item.airport.name + " - " + item.airport.code);
    }
    else
    {
      airport.setText(item.airport.name + " - " + item.airport.code + "*");
    }
  }
  
  @Override
  public final void unbind(AdapterItem adapterItem)
  {
    OnlineCheckInAirportCell item = (OnlineCheckInAirportCell)adapterItem;
  }
  
  public OnlineCheckInAirportCell$ViewHolder(View view)
  {
    super(view);
  }
}
