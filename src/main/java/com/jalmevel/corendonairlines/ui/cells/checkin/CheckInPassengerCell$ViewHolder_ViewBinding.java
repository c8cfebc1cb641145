/*
 * Assigns a passenger holder's title, subtitle, icon, info image and checkbox from its cell view
 * in the constructor, each through a required lookup and a type-checked cast.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInPassengerCell$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * A failed lookup throws, leaving the fields assigned before it already set on the holder.
   */
  public CheckInPassengerCell$ViewHolder_ViewBinding(CheckInPassengerCell$ViewHolder holder, View view)
  {
    holder.title = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class));
    holder.subtitle = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class));
    holder.icon = ((ImageView)Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class));
    holder.info = ((ImageView)Utils.castView(Utils.findRequiredView(view, R.id.info, "field 'info'"), R.id.info, "field 'info'", ImageView.class));
    // The checkbox view must be a CheckBox. Replacing it with a plain button or image in the
    // layout makes this cast throw.
    holder.checkbox = ((CheckBox)Utils.castView(Utils.findRequiredView(view, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class));
  }

    @Override
    public void unbind() {
    }
}
