package com.jalmevel.corendonairlines.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import b2.c_2;

import app.base.LocalWebViewAction;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the web view and spinner, and maps back and share to action ids 0 and 1.
 */
public class LocalWebViewActivity_ViewBinding implements Unbinder {
  public LocalWebViewActivity_ViewBinding(final LocalWebViewActivity activity, View view) {
    activity.webView = (WebView) c_2.a(c_2.b(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    activity.spinner = (ProgressBar) c_2.a(c_2.b(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    c_2.b(view, R.id.back, "method 'closeMe'").setOnClickListener(new LocalWebViewAction(activity, 0));
    c_2.b(view, R.id.share, "method 'shareTapped'").setOnClickListener(new LocalWebViewAction(activity, 1));
  }

  @Override
  public void unbind() {
  }
}
