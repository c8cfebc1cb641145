/*
 * Receives the outcome of the news-detail request for NewsDetailActivity, with type choosing the
 * branch. Type 0 takes the result list, stores its first item, binds it and tags the page view.
 * Any other type takes a Throwable, logs it, hides the spinner and shows an error dialog.
 * NewsDetailActivity subscribes with observeOn on the main thread, so both branches may touch
 * views.
 */
package com.jalmevel.corendonairlines.ui.activities.news;

import functions.ResultConsumer;
import app.extractor.ErrorDismissAction;

import android.view.View;

import com.jalmevel.corendonairlines.model.news.News;

import io.reactivex.functions.Consumer;

import utils.DialogUtils;

import logging.AnalyticsLogger;

import java.util.List;

public final class NewsDetailResultHandler implements ResultConsumer {
    /* 0 handles the loaded news, any other value handles the error */
    public final int type;
    public final NewsDetailActivity activity;

    public NewsDetailResultHandler(NewsDetailActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        NewsDetailActivity newsDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                int code = NewsDetailActivity.DEFAULT_VALUE;
                // An empty result only hides the spinner and leaves the image and web view
                // unfilled; items after the first are never used.
                if (list.size() == 0) {
                    newsDetailActivity.spinner.setVisibility(View.GONE);
                    return;
                } else {
                    // The field is assigned before bindNews and trackPageView because both read
                    // activity.news.
                    newsDetailActivity.news = (News) list.get(0);
                    newsDetailActivity.bindNews();
                    newsDetailActivity.trackPageView();
                    return;
                }
            default:
                Throwable th = (Throwable) obj;
                int code2 = NewsDetailActivity.DEFAULT_VALUE;
                AnalyticsLogger.log();
                newsDetailActivity.spinner.setVisibility(View.GONE);
                // The error dialog is shown against the activity, with an ErrorDismissAction built
                // from the activity as its dismiss action.
                DialogUtils.showError(newsDetailActivity, th, new ErrorDismissAction(11, newsDetailActivity));
                return;
        }
    }
}
