package com.jalmevel.corendonairlines.ui.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.NavigationAction;

import b2.c_2;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the spinner and retry view; tapping retry calls tryTapped through NavigationAction code 2.
 */
public class PrepareAppActivity_ViewBinding implements Unbinder {

  public PrepareAppActivity_ViewBinding(PrepareAppActivity target, View source) {
    target.spinner = (ProgressBar) c_2.a(c_2.b(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    View view = c_2.b(source, R.id.try_again, "field 'tryAgain' and method 'tryTapped'");
    target.tryAgain = (TextView) c_2.a(view, R.id.try_again, "field 'tryAgain'", TextView.class);
    view.setOnClickListener(new NavigationAction(this, target, 2));
  }
}
