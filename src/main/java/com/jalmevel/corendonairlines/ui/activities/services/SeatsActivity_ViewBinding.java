/*
 * Connects the seat screen's layout to SeatsActivity: each view field is looked up by id and cast
 * to its widget type, and four buttons get click listeners. findRequiredView fails when an id is
 * absent from the layout, so every listed view must exist.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import app.services.callback.SeatViewClickListener;

public class SeatsActivity_ViewBinding implements Unbinder {
  public SeatsActivity_ViewBinding(SeatsActivity target, View source) {
    target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.fromTo = Utils.castView(Utils.findRequiredView(source, R.id.from_to, "field 'fromTo'"), R.id.from_to, "field 'fromTo'", TextView.class);
    target.letters = Utils.castView(Utils.findRequiredView(source, R.id.letters, "field 'letters'"), R.id.letters, "field 'letters'", LinearLayout.class);
    target.chkDouble = Utils.castView(Utils.findRequiredView(source, R.id.check_double, "field 'chkDouble'"), R.id.check_double, "field 'chkDouble'", CheckBox.class);
    target.llDouble = Utils.castView(Utils.findRequiredView(source, R.id.ll_double, "field 'llDouble'"), R.id.ll_double, "field 'llDouble'", LinearLayout.class);
    // Each button gets a SeatViewClickListener with an index from 0 to 3, in the same order as the
    // done, close, showDoubleSeatInfo and showSeatOptions methods named in the lookups.
    View childView = Utils.findRequiredView(source, R.id.done, "method 'done'");
    childView.setOnClickListener(new SeatViewClickListener(target, 0));
    childView = Utils.findRequiredView(source, R.id.back, "method 'close'");
    childView.setOnClickListener(new SeatViewClickListener(target, 1));
    childView = Utils.findRequiredView(source, R.id.double_info, "method 'showDoubleSeatInfo'");
    childView.setOnClickListener(new SeatViewClickListener(target, 2));
    childView = Utils.findRequiredView(source, R.id.options, "method 'showSeatOptions'");
    childView.setOnClickListener(new SeatViewClickListener(target, 3));
  }

  /**
   * Empty, so fields and click listeners stay set after unbinding.
   */
  @Override
  public void unbind() {}
}
