/*
 * Binds the holder's title field to the TextView with id title inside the row view; a missing id
 * or another view type makes the lookup throw. Unbind does nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.news;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class NewsCell$ViewHolder_ViewBinding implements Unbinder {

    public NewsCell$ViewHolder_ViewBinding(NewsCell$ViewHolder target, View source) {
        target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.title,
                "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
