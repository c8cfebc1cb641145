/*
 * Binds the six views of a contact row holder by id: caption and name as TextView, icon and edit
 * as ImageView, container as RelativeLayout, and line as a plain View with no cast. ButterKnife's
 * required lookup throws when an id is missing or, for the cast fields, the view has another type.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class ContactCell$ViewHolder_ViewBinding implements Unbinder {
    public ContactCell$ViewHolder_ViewBinding(ContactCell$ViewHolder target, View view) {
        target.caption = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.caption,
                "field 'caption'"), R.id.caption, "field 'caption'", TextView.class);
        target.name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.name,
                "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.icon = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.icon,
                "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        target.edit = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.edit,
                "field 'edit'"), R.id.edit, "field 'edit'", ImageView.class);
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        target.container = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id
                .container, "field 'container'"), R.id.container, "field 'container'",
                RelativeLayout.class);
    }

    /**
     * Unbind releases nothing; the holder keeps all six view references.
     */
    @Override
    public void unbind() {
    }
}
