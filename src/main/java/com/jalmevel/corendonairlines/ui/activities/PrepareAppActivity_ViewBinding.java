/*
 * Binds the startup screen's spinner and try-again views to the activity, failing with the quoted
 * description if either is missing or mistyped. The try-again view is looked up once and serves as
 * both field and click target, with a NavigationAction using code 2; unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.NavigationAction;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class PrepareAppActivity_ViewBinding implements Unbinder {

  public PrepareAppActivity_ViewBinding(PrepareAppActivity target, View source) {
    target.spinner = (ProgressBar) Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'tryTapped'");
    target.tryAgain = (TextView) Utils.castView(view, R.id.try_again, "field 'tryAgain'", TextView.class);
    view.setOnClickListener(new NavigationAction(this, target, 2));
  }

    @Override
    public void unbind() {
    }
}
