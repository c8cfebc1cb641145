/*
 * Screen that shows an HTML string passed in the "htmlForm" intent extra. onCreate binds the
 * views, sets up the WebView and loads the string with an empty base URL, then sets a
 * LocalWebViewClient tied to this activity. The back button closes the screen.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;

public class LocalWebViewActivity extends BaseActivity {

    public String htmlContent;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.spinner) ProgressBar spinner;

    @OnClick(R.id.share) public void shareTapped() {
        // throws a NullPointerException
        throw null;
    }

    @OnClick(R.id.back) public void closeMe() {
        finish();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_webview);
        ButterKnife.bind(this);
        // The page comes only from this extra; nothing is fetched by URL here.
        htmlContent = getIntent().getStringExtra("htmlForm");
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // JavaScript is on so the passed page can run its scripts, while the four calls below turn
        // off content and file access, including access from file URLs.
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out to fit the screen width; pinch zoom
        // works, but the on-screen zoom buttons are hidden.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // The HTML is decoded as UTF-8, and the empty base URL means the page has no origin of its
        // own for resolving links.
        webView.loadDataWithBaseURL("", htmlContent, "text/html; charset=utf-8", "UTF-8", "");
        webView.setWebViewClient(new LocalWebViewClient(this));
    }

    @Override public final void onDestroy() {
        super.onDestroy();
    }
}
