/*
 * Assigns a section header holder's title text and icon image from its cell view in the
 * constructor. Both ids are required, and each view must match its field's widget type or the
 * constructor throws.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInSectionHeader$ViewHolder_ViewBinding
  implements Unbinder
{
  public CheckInSectionHeader$ViewHolder_ViewBinding(CheckInSectionHeader$ViewHolder holder, View view)
  {
    holder.title = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class));
    holder.icon = ((ImageView)Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class));
  }

    @Override
    public void unbind() {
    }
}
