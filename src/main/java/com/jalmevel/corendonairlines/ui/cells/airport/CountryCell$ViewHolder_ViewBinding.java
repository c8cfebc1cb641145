/*
 * Finds the title TextView by id and assigns it to the holder. A missing id fails inside
 * findRequiredView, and unbind clears nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.airport;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CountryCell$ViewHolder_ViewBinding implements Unbinder {
    public CountryCell$ViewHolder_ViewBinding(CountryCell$ViewHolder viewHolder, View view) {
        viewHolder.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
