/*
 * Fills a reference summary holder's pnr text, from-to text and check-in button from its cell view
 * in the constructor.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInPnrCell$ViewHolder_ViewBinding
  implements Unbinder
{
  public CheckInPnrCell$ViewHolder_ViewBinding(CheckInPnrCell$ViewHolder holder, View view)
  {
    holder.pnr = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.pnr, "field 'pnr'"), R.id.pnr, "field 'pnr'", TextView.class));
    holder.fromTo = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.from_to, "field 'fromTo'"), R.id.from_to, "field 'fromTo'", TextView.class));
    // The checkIn id is mixed-case, and resource ids are case-sensitive, so this reference must
    // match the layout exactly. A missing id throws.
    holder.checkIn = ((Button)Utils.castView(Utils.findRequiredView(view, R.id.checkIn, "field 'checkIn'"), R.id.checkIn, "field 'checkIn'", Button.class));
  }

    @Override
    public void unbind() {
    }
}
