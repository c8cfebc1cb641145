/*
 * Wires FlightChangeNewSearchActivity's views from the given root. The list, spinner, summary bar
 * and its two texts are looked up as required views and cast to their types. The summary bar and
 * back button get FlightSearchListener handlers, kinds 0 and 1, which the binding descriptions tie
 * to summaryTapped and backTapped.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import app.handlers.FlightSearchListener;

public class FlightChangeNewSearchActivity_ViewBinding implements Unbinder {
    public FlightChangeNewSearchActivity_ViewBinding(FlightChangeNewSearchActivity target, View source) {
        target.recyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spinner = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        // The summary view is looked up once and used both for the field and for the click
        // listener.
        View view = ViewBindingUtils.findRequiredView(source, R.id.summary, "field 'summaryLayout' and method 'summaryTapped'");
        target.summaryLayout = (ConstraintLayout) ViewBindingUtils.castView(view, R.id.summary, "field 'summaryLayout'", ConstraintLayout.class);
        view.setOnClickListener(new FlightSearchListener(target, 0));
        target.summaryTitle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.summary_title, "field 'summaryTitle'"), R.id.summary_title, "field 'summaryTitle'", TextView.class);
        target.summarySubtitle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.summary_subtitle, "field 'summarySubtitle'"), R.id.summary_subtitle, "field 'summarySubtitle'", TextView.class);
        ViewBindingUtils.findRequiredView(source, R.id.back, "method 'backTapped'").setOnClickListener(new FlightSearchListener(target, 1));
    }

    /**
     * Does nothing, so the fields and listeners set in the constructor remain after unbind.
     */
    @Override
    public void unbind() {
    }
}
