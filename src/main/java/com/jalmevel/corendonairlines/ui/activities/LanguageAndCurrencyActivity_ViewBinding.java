/*
 * Connects LanguageAndCurrencyActivity to its layout: it finds the recyclerView by id, checks its
 * type, stores it in the activity's field, and sets a NavigationAction built from this binding and
 * the activity as the back view's click listener. unbind is empty, so the field and the listener
 * stay in place.
 */
package com.jalmevel.corendonairlines.ui.activities;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import app.base.NavigationAction;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class LanguageAndCurrencyActivity_ViewBinding implements Unbinder {
  public LanguageAndCurrencyActivity_ViewBinding(final LanguageAndCurrencyActivity activity, View view) {
    // findRequiredView fails at once if the layout has no view with this id, and castView fails if
    // that view is not a RecyclerView.
    activity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    Utils.findRequiredView(view, R.id.back, "method 'closeMe'").setOnClickListener(new NavigationAction(this, activity, 0));
  }

  @Override
  public void unbind() {
  }
}
