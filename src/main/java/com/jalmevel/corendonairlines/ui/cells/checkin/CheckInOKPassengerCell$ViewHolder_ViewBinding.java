/*
 * Fills a checked-in passenger holder's six fields from its cell view in the constructor. The
 * order (title, subtitle, icon, seat, create, infant) does not matter, because each lookup stands
 * alone.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInOKPassengerCell$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Any absent id or wrong widget type throws out of this constructor before the later fields are
   * set.
   */
  public CheckInOKPassengerCell$ViewHolder_ViewBinding(CheckInOKPassengerCell$ViewHolder holder, View view)
  {
    holder.title = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class));
    holder.subtitle = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class));
    holder.icon = ((ImageView)Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class));
    holder.seat = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.seat, "field 'seat'"), R.id.seat, "field 'seat'", TextView.class));
    holder.create = ((Button)Utils.castView(Utils.findRequiredView(view, R.id.create, "field 'create'"), R.id.create, "field 'create'", Button.class));
    // The infant view is looked up as required, so its id must be present in the layout whether or
    // not it is visible.
    holder.infant = ((ImageView)Utils.castView(Utils.findRequiredView(view, R.id.infant, "field 'infant'"), R.id.infant, "field 'infant'", ImageView.class));
  }

    @Override
    public void unbind() {
    }
}
