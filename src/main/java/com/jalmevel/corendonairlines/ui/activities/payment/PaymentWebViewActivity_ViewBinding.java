/*
 * Binds the webView and spinner fields of PaymentWebViewActivity to the inflated layout. A click
 * on the back view runs closeMe through a NavigationAction that receives this binding, the
 * activity and the tag 14.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import binding.ViewBindingUtils;
import com.jalmevel.corendonairlines.R;
import app.base.NavigationAction;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
  public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target, View view) {
    target.webView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    target.spinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    // The back view is used only as a click target and is not kept in a field.
    ViewBindingUtils.findRequiredView(view, R.id.back, "method 'closeMe'").setOnClickListener(new NavigationAction(this, target, 14));
  }

  public void unbind() { }
}
