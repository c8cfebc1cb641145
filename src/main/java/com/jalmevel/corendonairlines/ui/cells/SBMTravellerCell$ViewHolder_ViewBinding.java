/*
 * Fills each view field of an SBMTravellerCell$ViewHolder from the given item view as soon as it
 * is constructed, which is how ButterKnife.bind sets up that holder.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class SBMTravellerCell$ViewHolder_ViewBinding implements Unbinder {
    public SBMTravellerCell$ViewHolder_ViewBinding(SBMTravellerCell$ViewHolder holder, View view) {

        // findRequiredView throws if the id is absent from the view, and castView throws if the
        // view found is not the expected class. The quoted field name goes into that error
        // message.
        holder.icon = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);

        holder.name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);

        holder.infant = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.infant, "field 'infant'"), R.id.infant, "field 'infant'", TextView.class);

        holder.value = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.value, "field 'value'"), R.id.value, "field 'value'", TextView.class);

        holder.add = (Button) Utils.castView(Utils.findRequiredView(view, R.id.add, "field 'add'"), R.id.add, "field 'add'", Button.class);

        holder.edit = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'", ImageView.class);
    }

    /**
     * Keeps no references of its own, so there is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
