/*
 * Shows a passenger name change. bind casts the item to a PassengerActionItem and puts the
 * traveller's old name in the title and the new name in the subtitle.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import rows.PassengerActionItem;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PassengerChangedCell$ViewHolder extends BaseViewHolder {
    public PassengerChangedCell$ViewHolder(View itemView) {
        super(itemView);
    }

    // These fields are package-private so that the binding class in this package can set both text
    // views.
    @BindView(R.id.title) TextView title;
    @BindView(R.id.subtitle) TextView subtitle;

    @Override
    public final void bind(AdapterItem italic, List payloads) {
        PassengerActionItem item = (PassengerActionItem) italic;

        title.setText(item.newPassenger.OldTravellerName);
        subtitle.setText(item.newPassenger.NewTravellerName);

    }

    @Override
    public final void unbind(AdapterItem italic) {
        PassengerActionItem item = (PassengerActionItem) italic;

    }
}
