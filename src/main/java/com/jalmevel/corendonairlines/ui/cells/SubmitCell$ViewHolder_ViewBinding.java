/*
 * Assigns the title, subtitle and submit fields of a SubmitCell$ViewHolder from the item view on
 * construction. It throws if an id is missing or its view is of another class.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class SubmitCell$ViewHolder_ViewBinding implements Unbinder {
    public SubmitCell$ViewHolder_ViewBinding(SubmitCell$ViewHolder holder, View view) {

        holder.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);

        holder.subtitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);

        // submit must be a RelativeLayout in the layout, not just any view, or castView throws.
        holder.submit = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
