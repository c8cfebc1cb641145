/*
 * Attaches Passengers' list and title views to the layout by id, casting each one to its field
 * type through ViewBindingUtils. It also wires two click listeners, PassengersAction codes 0 and
 * 1, to the back and summary views.
 */
package com.jalmevel.corendonairlines.ui.activities.passengers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import app.passenger.PassengersAction;

public class Passengers_ViewBinding implements Unbinder {
  public Passengers_ViewBinding(Passengers target, View source) {
    target.recyclerView = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationTitle = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.summaryTitle = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.summary_title, "field 'summaryTitle'"), R.id.summary_title, "field 'summaryTitle'", TextView.class);
    target.summarySubtitle = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.summary_subtitle, "field 'summarySubtitle'"), R.id.summary_subtitle, "field 'summarySubtitle'", TextView.class);
    // The back and summary views are never stored in fields. Each only gets a listener, with code
    // 0 for back and code 1 for summary.
    ViewBindingUtils.findOptionalView(source, R.id.back, "method 'close'").setOnClickListener(new PassengersAction(target, 0));
    ViewBindingUtils.findOptionalView(source, R.id.summary, "method 'summaryTapped'").setOnClickListener(new PassengersAction(target, 1));
  }

    /**
     * Nothing is released here, so the bound fields keep their view references.
     */
    @Override
    public void unbind() {
    }
}
