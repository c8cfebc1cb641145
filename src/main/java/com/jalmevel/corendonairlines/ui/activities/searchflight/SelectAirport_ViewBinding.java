/*
 * Butter Knife binding for SelectAirport. It looks up the search box and list in source, casts
 * them and assigns them to the target's fields, then puts a NavigationAction click listener on the
 * close view. findRequiredView throws if an id is missing from the layout, and castView throws if
 * the view has the wrong type.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.base.NavigationAction;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class SelectAirport_ViewBinding implements Unbinder {
    public SelectAirport_ViewBinding(SelectAirport target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.search_box, "field 'searchBox'");
        target.searchBox = ((EditText) Utils.castView(view, R.id.search_box, "field 'searchBox'", EditText.class));
        view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = ((RecyclerView) Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class));
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        // The listener is built with this binding, the target and a mode value.
        view.setOnClickListener(new NavigationAction(this, target, 0x14));
    }

    // Nothing is released here.
    @Override
    public void unbind() {
    }
}
