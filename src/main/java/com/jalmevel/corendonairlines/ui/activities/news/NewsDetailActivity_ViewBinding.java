package com.jalmevel.corendonairlines.ui.activities.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import clicks.ActivityClickListener;

import com.jalmevel.corendonairlines.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Views are looked up as optional, so a layout lacking one of these ids leaves that field
     * null.
     */
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        target.campaignImage = (ImageView) Utils.castView(Utils.findOptionalViewAsType(source, R.id.image, "field 'campaignImage'", View.class), R.id.image, "field 'campaignImage'", ImageView.class);
        target.webView = (WebView) Utils.castView(Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", View.class), R.id.webView, "field 'webView'", WebView.class);
        target.spinner = (ProgressBar) Utils.castView(Utils.findOptionalViewAsType(source, R.id.spinner, "field 'spinner'", View.class), R.id.spinner, "field 'spinner'", ProgressBar.class);
        // Index 0 routes to homeTapped and 1 to backTapped; these must match
        // ActivityClickListener's dispatch.
        Utils.findOptionalViewAsType(source, R.id.home, "method 'homeTapped'", View.class).setOnClickListener(new ActivityClickListener(target, 0));
        Utils.findOptionalViewAsType(source, R.id.back, "method 'backTapped'", View.class).setOnClickListener(new ActivityClickListener(target, 1));
    }

    /**
     * Nothing is released here, so the bound views stay referenced until the activity is gone.
     */
    @Override
    public void unbind() {
    }
}
