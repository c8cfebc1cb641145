package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import b2.c_2;

import com.jalmevel.corendonairlines.R;

public class CheckInFormRowCell$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * All three views are required, even when a row shows only one of the two value views.
   */
  public CheckInFormRowCell$ViewHolder_ViewBinding(CheckInFormRowCell$ViewHolder holder, View view)
  {
    holder.title = ((TextView)c_2.a(c_2.b(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class));
    holder.valueEditText = ((EditText)c_2.a(c_2.b(view, R.id.valueEditText, "field 'valueEditText'"), R.id.valueEditText, "field 'valueEditText'", EditText.class));
    holder.valueTextView = ((TextView)c_2.a(c_2.b(view, R.id.valueTextView, "field 'valueTextView'"), R.id.valueTextView, "field 'valueTextView'", TextView.class));
  }
}
