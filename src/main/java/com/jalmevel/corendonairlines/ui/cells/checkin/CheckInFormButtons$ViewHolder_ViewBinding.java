package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import b2.c_2;

import com.jalmevel.corendonairlines.R;

public class CheckInFormButtons$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Both buttons are required; a layout without either id fails while the holder is being bound.
   */
  public CheckInFormButtons$ViewHolder_ViewBinding(CheckInFormButtons$ViewHolder holder, View view)
  {
    holder.seats = ((Button)c_2.a(c_2.b(view, R.id.seats, "field 'seats'"), R.id.seats, "field 'seats'", Button.class));
    holder.skip = ((Button)c_2.a(c_2.b(view, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class));
  }
}
