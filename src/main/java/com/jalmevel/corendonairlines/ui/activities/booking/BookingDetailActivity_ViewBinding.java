/*
 * Connects BookingDetailActivity to its layout. The constructor looks up the required recyclerView
 * and spinner views in the source view, casts them and assigns them to the activity's fields, then
 * attaches a click listener to the back view.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.base.NavigationAction;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class BookingDetailActivity_ViewBinding implements Unbinder {
    public BookingDetailActivity_ViewBinding(BookingDetailActivity target, View source) {
        target.recyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView,
                "field 'recyclerView'",
                RecyclerView.class);
        target.spinner = Utils.castView(
                Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"),
                R.id.spinner,
                "field 'spinner'",
                ProgressBar.class);
        // findRequiredView throws if the id is absent from the layout, so the back view must
        // exist; the listener is a NavigationAction holding this binding, the activity and the
        // value 3.
        View overridableViewBackTapped = Utils.findRequiredView(source, R.id.back, "method 'backTapped'");
        overridableViewBackTapped.setOnClickListener(new NavigationAction(this, target, 3));
    }

    @Override
    public void unbind() {
    }
}
