/*
 * Assigns a form row holder's title, editable value and read-only value from its cell view in the
 * constructor.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInFormRowCell$ViewHolder_ViewBinding
  implements Unbinder
{
  public CheckInFormRowCell$ViewHolder_ViewBinding(CheckInFormRowCell$ViewHolder holder, View view)
  {
    holder.title = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class));
    // This lookup casts to EditText. A layout that makes valueEditText a plain TextView fails the
    // constructor here, after title has already been set.
    holder.valueEditText = ((EditText)Utils.castView(Utils.findRequiredView(view, R.id.valueEditText, "field 'valueEditText'"), R.id.valueEditText, "field 'valueEditText'", EditText.class));
    holder.valueTextView = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.valueTextView, "field 'valueTextView'"), R.id.valueTextView, "field 'valueTextView'", TextView.class));
  }

    @Override
    public void unbind() {
    }
}
