/*
 * Holds a section header's icon image and title text as package-private fields assigned by the
 * matching binding class.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInSectionHeader$ViewHolder
  extends CellViewHolder
{
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.title)
  TextView title;
  
  public CheckInSectionHeader$ViewHolder(View view)
  {
    super(view);
  }
}
