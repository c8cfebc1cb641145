/*
 * Holds the views of a checked-in passenger cell: title and subtitle text, an icon, an infant
 * image, the seat text and a create button. All are package-private so the binding class in this
 * package can assign them.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInOKPassengerCell$ViewHolder
  extends CellViewHolder
{
  @BindView(R.id.create)
  Button create;
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.infant)
  ImageView infant;
  @BindView(R.id.seat)
  TextView seat;
  @BindView(R.id.subtitle)
  TextView subtitle;
  @BindView(R.id.title)
  TextView title;
  
  public CheckInOKPassengerCell$ViewHolder(View view)
  {
    super(view);
  }
}
