package com.jalmevel.corendonairlines.ui.cells.checkin;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleViewHolder;

/**
 * Holds a section header with a title and an icon.
 */
public class CheckInSectionHeader$ViewHolder
  extends SimpleViewHolder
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
