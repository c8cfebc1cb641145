/*
 * Wires NameChangeActivity's views from the given root. The list, spinner and both summary texts
 * are looked up as required views and cast to their types. The back button and the summary view
 * get NameChangeListener handlers, kinds 0 and 1, which the binding descriptions tie to backTapped
 * and summaryTapped. The summary view itself is not kept in a field.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import app.handlers.NameChangeListener;

public class NameChangeActivity_ViewBinding implements Unbinder {
    public NameChangeActivity_ViewBinding(NameChangeActivity target, View source) {
        target.recyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spinner = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.summaryTitle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.summary_title, "field 'summaryTitle'"), R.id.summary_title, "field 'summaryTitle'", TextView.class);
        target.summarySubtitle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.summary_subtitle, "field 'summarySubtitle'"), R.id.summary_subtitle, "field 'summarySubtitle'", TextView.class);
        ViewBindingUtils.findRequiredView(source, R.id.back, "method 'backTapped'").setOnClickListener(new NameChangeListener(target, 0));
        ViewBindingUtils.findRequiredView(source, R.id.summary, "method 'summaryTapped'").setOnClickListener(new NameChangeListener(target, 1));
    }

    /**
     * Does nothing, so the fields and click listeners set in the constructor remain after unbind.
     */
    @Override
    public void unbind() {
    }
}
