/*
 * Assigns the seats and skip buttons of a form-buttons holder from its cell view in the
 * constructor. Each lookup throws if its id is absent or the view is not a Button, so the layout
 * must contain both.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInFormButtons$ViewHolder_ViewBinding
  implements Unbinder
{
  public CheckInFormButtons$ViewHolder_ViewBinding(CheckInFormButtons$ViewHolder holder, View view)
  {
    holder.seats = ((Button)Utils.castView(Utils.findRequiredView(view, R.id.seats, "field 'seats'"), R.id.seats, "field 'seats'", Button.class));
    holder.skip = ((Button)Utils.castView(Utils.findRequiredView(view, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class));
  }

    @Override
    public void unbind() {
    }
}
