/*
 * Assigns the title, icon and arrow fields of a SimpleInfoCell$ViewHolder from the item view on
 * construction.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class SimpleInfoCell$ViewHolder_ViewBinding implements Unbinder {
    public SimpleInfoCell$ViewHolder_ViewBinding(SimpleInfoCell$ViewHolder holder, View view) {

        holder.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);

        // Each lookup throws if its id is missing or the view found has another class. The layout
        // must therefore hold a TextView title and ImageView icon and arrow.
        holder.icon = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);

        holder.arrow = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
