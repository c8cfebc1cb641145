/*
 * Connects LocalWebViewActivity to its layout: it finds the webView and spinner by id, checks
 * their types and stores them in the activity, and sets a LocalWebViewAction as the click listener
 * on the back and share views. The two actions are created with 0 and 1 respectively. unbind is
 * empty, so the fields and listeners remain after unbinding.
 */
package com.jalmevel.corendonairlines.ui.activities;

import butterknife.internal.Utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;


import app.base.LocalWebViewAction;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class LocalWebViewActivity_ViewBinding implements Unbinder {
  public LocalWebViewActivity_ViewBinding(final LocalWebViewActivity activity, View view) {
    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so layout changes must keep these ids and view classes.
    activity.webView = (WebView) Utils.castView(Utils.findRequiredView(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    activity.spinner = (ProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    Utils.findRequiredView(view, R.id.back, "method 'closeMe'").setOnClickListener(new LocalWebViewAction(activity, 0));
    Utils.findRequiredView(view, R.id.share, "method 'shareTapped'").setOnClickListener(new LocalWebViewAction(activity, 1));
  }

  @Override
  public void unbind() {
  }
}
