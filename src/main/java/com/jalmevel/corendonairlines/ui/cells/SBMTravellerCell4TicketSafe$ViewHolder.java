/*
 * Holds the name text and checkbox of a traveller row as package-private fields, which the
 * matching _ViewBinding class assigns during ButterKnife binding.
 */
package com.jalmevel.corendonairlines.ui.cells;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleViewHolder;

public class SBMTravellerCell4TicketSafe$ViewHolder extends SimpleViewHolder {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    public SBMTravellerCell4TicketSafe$ViewHolder(View itemView) {
        super(itemView);
    }
}
