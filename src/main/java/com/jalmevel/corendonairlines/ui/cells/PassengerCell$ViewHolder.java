/*
 * Holds the icon, name and arrow views of a passenger row and has no bind logic of its own. The
 * fields stay package-private so that its binding class can fill them.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;


public class PassengerCell$ViewHolder extends CellViewHolder {
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.arrow) ImageView arrow;

    public PassengerCell$ViewHolder(View itemView) {
        super(itemView);
    }
}
