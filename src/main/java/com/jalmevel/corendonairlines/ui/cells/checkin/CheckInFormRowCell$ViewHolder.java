/*
 * Holds one labelled row of the check-in form: a title, plus both an editable value view and a
 * read-only value view for the same row.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;


public class CheckInFormRowCell$ViewHolder
  extends CellViewHolder
{
  public CheckInFormRowCell$ViewHolder(View view)
  {
    super(view);
  }
  
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.valueEditText)
  EditText valueEditText;
  @BindView(R.id.valueTextView)
  TextView valueTextView;
}
