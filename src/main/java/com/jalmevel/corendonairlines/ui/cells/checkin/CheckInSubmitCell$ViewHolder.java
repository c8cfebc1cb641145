/*
 * Holds the submit view of the check-in submit cell. Because the field is typed as TextView, any
 * TextView subclass fits, including a Button.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInSubmitCell$ViewHolder
  extends CellViewHolder
{
  @BindView(R.id.submit)
  TextView submit;
  
  public CheckInSubmitCell$ViewHolder(View view)
  {
    super(view);
  }
}
