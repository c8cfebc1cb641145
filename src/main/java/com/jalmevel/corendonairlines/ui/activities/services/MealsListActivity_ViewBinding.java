package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

import listeners.MealsClickListener;

/**
 * The base binding runs first, then this class assigns the meal screen's views and wires its two
 * click handlers.
 */
public class MealsListActivity_ViewBinding extends AncillarySelectionListActivity_ViewBinding {
  public MealsListActivity_ViewBinding(final MealsListActivity target, View source) {
    super(target, source);

    // recyclerView is typed as SimpleRecyclerView here to match the field declared in
    // MealsListActivity.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.addFor = Utils.castView(Utils.findRequiredView(source, R.id.add_for, "field 'addFor'"), R.id.add_for, "field 'addFor'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'remove'");
    target.remove = Utils.findRequiredViewAsType(view1, R.id.remove, "field 'remove'", Button.class);
    // Index 0 of MealsClickListener routes to remove and index 1 routes to submit.
    view1.setOnClickListener(new MealsClickListener(target, 0));
    View view2 = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.findRequiredViewAsType(view2, R.id.submit, "field 'submit'", Button.class);
    view2.setOnClickListener(new MealsClickListener(target, 1));
    target.llGroups = Utils.castView(Utils.findRequiredView(source, R.id.ll_groups, "field 'llGroups'"), R.id.ll_groups, "field 'llGroups'", LinearLayout.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

}
