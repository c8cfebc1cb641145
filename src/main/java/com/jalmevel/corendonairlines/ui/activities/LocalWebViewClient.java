/*
 * Shows the hosting activity's spinner while a WebView page loads: it becomes visible when a page
 * starts loading and is hidden again when the page finishes.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LocalWebViewClient extends WebViewClient {
    public final LocalWebViewActivity activity;

    public LocalWebViewClient(LocalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // INVISIBLE keeps the spinner's layout space, so the page does not shift when it goes
        // away.
        activity.spinner.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.spinner.setVisibility(View.VISIBLE);
    }
}
