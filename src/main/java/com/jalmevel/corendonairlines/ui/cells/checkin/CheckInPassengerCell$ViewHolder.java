/*
 * Holds the views of a selectable passenger cell: title and subtitle text, an icon, an info image
 * and a checkbox, as package-private fields set by the matching binding class.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInPassengerCell$ViewHolder
  extends CellViewHolder
{
  @BindView(R.id.checkbox)
  CheckBox checkbox;
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.info)
  ImageView info;
  @BindView(R.id.subtitle)
  TextView subtitle;
  @BindView(R.id.title)
  TextView title;
  
  public CheckInPassengerCell$ViewHolder(View view)
  {
    super(view);
  }
}
