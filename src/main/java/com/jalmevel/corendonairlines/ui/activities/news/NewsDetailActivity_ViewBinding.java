/*
 * Connects a NewsDetailActivity to its layout: the image, web view and spinner are looked up by id
 * and cast to their field types, and the home and back views get click listeners. The text passed
 * with each lookup names the field or method being bound. unbind does nothing, so the fields and
 * listeners stay assigned after it is called.
 */
package com.jalmevel.corendonairlines.ui.activities.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import clicks.ActivityClickListener;

import com.jalmevel.corendonairlines.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        target.campaignImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findOptionalView(source, R.id.image, "field 'campaignImage'"), R.id.image, "field 'campaignImage'", ImageView.class);
        target.webView = (WebView) ViewBindingUtils.castView(ViewBindingUtils.findOptionalView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
        target.spinner = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findOptionalView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        // The home and back listeners share one class and the same activity and differ only by the
        // integer passed, 0 for home and 1 for back.
        ViewBindingUtils.findOptionalView(source, R.id.home, "method 'homeTapped'").setOnClickListener(new ActivityClickListener(target, 0));
        ViewBindingUtils.findOptionalView(source, R.id.back, "method 'backTapped'").setOnClickListener(new ActivityClickListener(target, 1));
    }

    @Override
    public void unbind() {
    }
}
