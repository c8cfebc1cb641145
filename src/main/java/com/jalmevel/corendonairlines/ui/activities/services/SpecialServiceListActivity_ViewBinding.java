/*
 * Binds SpecialServiceListActivity's own views after the parent binding has run. Each required
 * view is found by id in source and cast to its field type, with a description string passed for
 * each lookup. The remove and submit buttons also get an ActivityClickListener on target.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

import binding.ViewBindingUtils;
import listeners.ActivityClickListener;

public class SpecialServiceListActivity_ViewBinding extends AncillarySelectionListActivity_ViewBinding {
  public SpecialServiceListActivity_ViewBinding(SpecialServiceListActivity target, View source) {
    super(target, source);

    target.recyclerView = (SimpleRecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.addFor = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.add_for, "field 'addFor'"), R.id.add_for, "field 'addFor'", TextView.class);
    target.name = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.remove, "field 'remove' and method 'remove'");
    target.remove = (Button) ViewBindingUtils.castView(view, R.id.remove, "field 'remove'", Button.class);
    // The listener is set on the same View that was cast into the field; index 0 goes with remove
    // and 1 with submit.
    view.setOnClickListener(new ActivityClickListener(target, 0));
    view = ViewBindingUtils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = (Button) ViewBindingUtils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view.setOnClickListener(new ActivityClickListener(target, 1));
  }
}
