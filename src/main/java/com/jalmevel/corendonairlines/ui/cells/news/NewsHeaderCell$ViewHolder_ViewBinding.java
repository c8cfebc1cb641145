/*
 * Binds the header holder's title field to the TextView with id title; ButterKnife's required
 * lookup throws if the row lacks that view or it is not a TextView. Unbind does nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.news;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class NewsHeaderCell$ViewHolder_ViewBinding implements Unbinder {
    public NewsHeaderCell$ViewHolder_ViewBinding(NewsHeaderCell$ViewHolder target, View source) {
        target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.title,
                "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
