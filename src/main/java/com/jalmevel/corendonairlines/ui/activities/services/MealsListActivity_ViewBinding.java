/*
 * Binds the meal screen's own views onto a MealsListActivity. super(target, source) runs first,
 * before any lookup here. Each field is then fetched by id and checked against its class, with
 * recyclerView typed as SimpleRecyclerView. remove and submit also get a MealsClickListener
 * holding the target and an index. There is no unbind override, so the superclass's unbind is
 * used.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

import listeners.MealsClickListener;

public class MealsListActivity_ViewBinding extends AncillarySelectionListActivity_ViewBinding {
  public MealsListActivity_ViewBinding(final MealsListActivity target, View source) {
    super(target, source);

    target.recyclerView = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.addFor = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.add_for, "field 'addFor'"), R.id.add_for, "field 'addFor'", TextView.class);
    target.name = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    View view1 = ViewBindingUtils.findOptionalView(source, R.id.remove, "field 'remove' and method 'remove'");
    target.remove = ViewBindingUtils.findRequiredView(view1, R.id.remove, "field 'remove'", Button.class);
    // Index 0 goes with remove and index 1 with submit, matching the method names in the
    // description strings. Each listener receives only the target and its index.
    view1.setOnClickListener(new MealsClickListener(target, 0));
    View view2 = ViewBindingUtils.findOptionalView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = ViewBindingUtils.findRequiredView(view2, R.id.submit, "field 'submit'", Button.class);
    view2.setOnClickListener(new MealsClickListener(target, 1));
    target.llGroups = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.ll_groups, "field 'llGroups'"), R.id.ll_groups, "field 'llGroups'", LinearLayout.class);
    target.scrollView = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

}
