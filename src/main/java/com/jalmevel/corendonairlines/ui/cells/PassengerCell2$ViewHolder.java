/*
 * Renders a passenger row from a PassengerItem. It shows a localized title with the full name and
 * an optional infant line. It also shows an arrow whose icon and visibility come from the
 * name-change flag and from whether the name may be changed.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.NameChangeFlag;

import java.util.List;

import utils.DimensionUtils;
import adapter.AdapterItem;
import adapter.BaseViewHolder;
import rows.PassengerItem;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PassengerCell2$ViewHolder extends BaseViewHolder {
    public PassengerCell2$ViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.title) TextView title;
    @BindView(R.id.subtitle) TextView subtitle;
    @BindView(R.id.arrow) ImageView arrow;

    @Override
    public final void bind(AdapterItem italic, List payloads) {
        PassengerItem item = (PassengerItem) italic;

        Context context = title.getContext();

        // The string is found by name from the lowercased Title, so a Title of "MR" looks up "mr".
        // The text is that string, a space, then fullName().
        title.setText(context.getString(DimensionUtils.getStringIdByName(context, item.passenger.Title.toLowerCase()))+" "+item.passenger.fullName());

        // InfantInformation must not be null. An empty value hides the subtitle; otherwise "Baby"
        // is shown as "+ Baby".
        if (item.passenger.InfantInformation.isEmpty()) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText("+ "+item.passenger.InfantInformation);
        }

        NameChangeFlag type = item.passenger.NameChangeFlagType;
        if (type == NameChangeFlag.HasInfantParent || type == NameChangeFlag.OnlyAncillary) {
            arrow.setImageResource(R.drawable.ic_info);
            arrow.setVisibility(View.VISIBLE);
        } else {
            arrow.setImageResource(R.drawable.ic_arrow_right_white_24dp);
            arrow.setVisibility(View.GONE);
        }

        // This step must run after the flag step. When CanChangeName is true, it forces the arrow
        // visible, including the right arrow hidden above. When false, it keeps that step's
        // visibility and dims the title to half.
        if (item.passenger.CanChangeName) {
            title.setAlpha(1f);
            arrow.setVisibility(View.VISIBLE);
        } else {
            title.setAlpha(0.50f);
        }

    }

    @Override
    public final void unbind(AdapterItem italic) {
        PassengerItem item = (PassengerItem) italic;

    }
}
