package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import b2.c_2;

import com.jalmevel.corendonairlines.R;

public class CheckInSectionHeader$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * The title and icon ids are required in the header layout.
   */
  public CheckInSectionHeader$ViewHolder_ViewBinding(CheckInSectionHeader$ViewHolder holder, View view)
  {
    holder.title = ((TextView)c_2.a(c_2.b(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class));
    holder.icon = ((ImageView)c_2.a(c_2.b(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class));
  }
}
