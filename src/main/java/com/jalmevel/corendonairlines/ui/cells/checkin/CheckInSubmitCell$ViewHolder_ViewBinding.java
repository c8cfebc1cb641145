/*
 * Assigns the submit view from its cell view in the constructor. The cast accepts any TextView,
 * including a Button, but throws if the id is missing or names another kind of widget.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInSubmitCell$ViewHolder_ViewBinding
  implements Unbinder
{
  public CheckInSubmitCell$ViewHolder_ViewBinding(CheckInSubmitCell$ViewHolder holder, View view)
  {
    holder.submit = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", TextView.class));
  }

    @Override
    public void unbind() {
    }
}
