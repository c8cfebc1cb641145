/*
 * Sets the title field of a SearchResultNoDataHeader$ViewHolder on construction. It throws if the
 * item view has no TextView under R.id.title, so a layout without one fails when the holder is
 * bound.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class SearchResultNoDataHeader$ViewHolder_ViewBinding implements Unbinder {
    public SearchResultNoDataHeader$ViewHolder_ViewBinding(SearchResultNoDataHeader$ViewHolder holder, View view) {

        holder.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
