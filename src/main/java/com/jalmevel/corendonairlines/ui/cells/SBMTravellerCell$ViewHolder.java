/*
 * Holds the six views of a traveller row, looked up by id. The fields are package-private so
 * SBMTravellerCell$ViewHolder_ViewBinding, in the same package, can assign them when ButterKnife
 * binds this holder.
 */
package com.jalmevel.corendonairlines.ui.cells;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleViewHolder;

public class SBMTravellerCell$ViewHolder extends SimpleViewHolder {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.infant)
    TextView infant;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.edit)
    ImageView edit;

    public SBMTravellerCell$ViewHolder(View itemView) {
        super(itemView);
    }
}
