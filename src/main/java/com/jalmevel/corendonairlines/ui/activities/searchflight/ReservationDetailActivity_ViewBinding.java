/*
 * Connects a ReservationDetailActivity to the views inside the given root view. The constructor
 * assigns the progress spinner, the recycler view and two text views to the target's fields. It
 * then attaches a NavigationAction click listener to the navigation bar for the closeMe handler.
 * Each lookup throws an IllegalStateException if the id is missing or the view has another type.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

import app.base.NavigationAction;

public class ReservationDetailActivity_ViewBinding implements Unbinder {

  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target, View source) {
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.fromTo = Utils.findRequiredViewAsType(source, R.id.from_to, "field 'fromTo'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    Utils.findRequiredView(source, R.id.navigation_bar, "method 'closeMe'").setOnClickListener(new NavigationAction(this, target, 19));
  }

    /**
     * Releases nothing, so the target keeps its view references and the navigation bar keeps its
     * listener.
     */
    @Override
    public void unbind() {
    }
}
