/*
 * Connects BookingModifyActivity to its layout: four view fields are looked up by id, each first
 * through findOptionalView and then checked by findRequiredView against the expected class, and
 * the summary bar and back view get click listeners. The description strings name the field or
 * method each view belongs to.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import binding.ViewBindingUtils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import app.handlers.TapActionListener;

public class BookingModifyActivity_ViewBinding implements Unbinder {

    public BookingModifyActivity_ViewBinding(BookingModifyActivity target, View source) {

        target.recyclerView     = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spinner = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.summaryTitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.summary_title, "field 'summaryTitle'"), R.id.summary_title, "field 'summaryTitle'", TextView.class);
        target.summarySubtitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.summary_subtitle, "field 'summarySubtitle'"), R.id.summary_subtitle, "field 'summarySubtitle'", TextView.class);

        View view;
        view = ViewBindingUtils.findOptionalView(source, R.id.summary, "method 'summaryTapped'");
        // Code 0 goes with the summary view and 1 with the back view, each listener holding the
        // target activity.
        view.setOnClickListener(new TapActionListener(target, 0));

        view = ViewBindingUtils.findOptionalView(source, R.id.back, "method 'backTapped'");
        view.setOnClickListener(new TapActionListener(target, 1));
    }

    /**
     * Nothing is released on unbind; the views stay assigned to the activity's fields.
     */
    @Override
    public void unbind() {
    }

}
