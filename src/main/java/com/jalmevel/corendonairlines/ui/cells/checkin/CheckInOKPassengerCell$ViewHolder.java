package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import base.CellViewHolder;

/**
 * Holds the views of one checked-in passenger, including the infant marker and the create button.
 */
public class CheckInOKPassengerCell$ViewHolder
  extends CellViewHolder
{
  @BindView
  Button create;
  @BindView
  ImageView icon;
  @BindView
  ImageView infant;
  @BindView
  TextView seat;
  @BindView
  TextView subtitle;
  @BindView
  TextView title;
  
  public CheckInOKPassengerCell$ViewHolder(View view)
  {
    super(view);
  }
}
