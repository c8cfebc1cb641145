package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import base.CellViewHolder;

/**
 * Holds one selectable passenger row with a checkbox and an info icon.
 */
public class CheckInPassengerCell$ViewHolder
  extends CellViewHolder
{
  @BindView
  CheckBox checkbox;
  @BindView
  ImageView icon;
  @BindView
  ImageView info;
  @BindView
  TextView subtitle;
  @BindView
  TextView title;
  
  public CheckInPassengerCell$ViewHolder(View view)
  {
    super(view);
  }
}
