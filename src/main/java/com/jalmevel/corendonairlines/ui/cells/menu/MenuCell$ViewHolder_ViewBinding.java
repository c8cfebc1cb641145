/*
 * Binds the holder's title field to the view with id title, cast to TextView; ButterKnife's lookup
 * throws when that view is absent or of another type. Unbind does nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.menu;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class MenuCell$ViewHolder_ViewBinding implements Unbinder {
    public MenuCell$ViewHolder_ViewBinding(MenuCell$ViewHolder target, View view) {
        target.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title,
                "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
