/*
 * Serves NewsListActivity in three roles chosen by type. Type 1 turns the fetched list into
 * adapter cells. Any other value passed to accept treats the object as a failure, logs it and
 * hides the spinner. onItemClick opens NewsDetailActivity for a tapped news cell. The activity
 * creates instances with 0 for clicks, 1 for results and 2 for errors.
 */
package com.jalmevel.corendonairlines.ui.activities.news;

import functions.ResultConsumer;
import adapter.ItemAdapter;

import android.content.Intent;
import android.view.View;

import app.news.NewsCell;
import app.news.NewsHeaderCell;

import com.jalmevel.corendonairlines.model.news.News;

import comparators.NewsComparator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import adapter.ItemClickListener;

import logging.AnalyticsLogger;

import app.search.SearchFilterPredicate;

import adapter.AdapterItem;
import adapter.ViewHolderInfo;

public final class NewsListResultHandler implements ItemClickListener, ResultConsumer {
    /* 0 handles item clicks, 1 the loaded news and any other value the error */
    public final int type;
    public final NewsListActivity activity;

    public NewsListResultHandler(NewsListActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        NewsListActivity newsListActivity = this.activity;
        switch (this.type) {
            case 1:
                List list = (List) obj;
                int code = NewsListActivity.DEFAULT_VALUE;
                ArrayList arrayList = new ArrayList();
                // Keeps only enabled items with a non-empty name; a null name would throw here.
                // For three items where one is disabled and one is named "", one item is kept.
                for (News news : (List<News>) list) {
                    if (!news.name.isEmpty() && news.enabled) {
                        arrayList.add(news);
                    }
                }
                // Then drops every item SearchFilterPredicate(14) accepts.
                arrayList.removeIf(new SearchFilterPredicate(14));
                ItemAdapter itemAdapter = newsListActivity.items;
                // The header is added even when nothing survives filtering, so an empty result
                // shows only the header.
                itemAdapter.add(new Object[]{new NewsHeaderCell()});
                if (!arrayList.isEmpty()) {
                    // NewsComparator(9) orders a new sorted list; arrayList itself keeps its
                    // original order.
                    for (News news : (List<News>) arrayList.stream().sorted(new NewsComparator(9)).collect(Collectors.toList())) {
                        NewsCell cell = new NewsCell();
                        cell.news = news;
                        itemAdapter.add(new Object[]{cell});
                    }
                }
                newsListActivity.spinner.setVisibility(View.GONE);
                return;
            default:
                Throwable th = (Throwable) obj;
                int code2 = NewsListActivity.DEFAULT_VALUE;
                AnalyticsLogger.log();
                // Unlike the detail screen, no dialog is shown; the list simply stays empty.
                newsListActivity.spinner.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem adapterItem, int i) {
        NewsListActivity newsListActivity = this.activity;
        int code = NewsListActivity.DEFAULT_VALUE;
        // Taps on the header or any other non-NewsCell row do nothing.
        if (adapterItem instanceof NewsCell) {
            News news = ((NewsCell) adapterItem).news;
            Intent intent = new Intent(newsListActivity, NewsDetailActivity.class);
            // The detail screen reads this back with getSerializableExtra, finds news non-null and
            // binds it at once without a request.
            intent.putExtra("news", news);
            newsListActivity.startActivity(intent);
        }
    }
}
