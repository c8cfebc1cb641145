/*
 * Lists news items, or announcements when the boolean "announcement" extra is true, in a
 * RecyclerView. onCreate sets up the adapter over the shared items and starts a request whose path
 * depends on that flag. NewsListResultHandler appends a header and one cell per item, hides the
 * spinner, and opens the detail screen on a cell tap. The activity is registered on the EventBus
 * between onCreate and onDestroy and finishes on a BookingFinishedEvent; every resume tags a
 * listing page view.
 */
package com.jalmevel.corendonairlines.ui.activities.news;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapter.ItemAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.news.NewsRequest;
import com.useinsider.insider.Insider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.internal.functions.Functions;


import events.BookingFinishedEvent;

import observers.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

import adapter.RowAdapter;

import io.reactivex.disposables.CompositeDisposable;


public class NewsListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.recyclerView)                 RecyclerView recyclerView;
    @BindView(R.id.spinner)                      ProgressBar  spinner;
    /**
     * Shared with the RowAdapter built in onCreate; NewsListResultHandler appends cells to it.
     */
    public final ItemAdapter items = new ItemAdapter();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once from the intent in onCreate and used only to pick the request path.
     */
    public boolean announcement = false;

    @OnClick(R.id.back) public void backTapped() {
        finish();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* View */
        setContentView(R.layout.activity_campaigns);
        ButterKnife.bind(this);

        /* Register this class */
        EventBus.getDefault().register(this);

        /* Intent */
        announcement = getIntent().getBooleanExtra("announcement", false);

        /* Label */
        TextView textView = findViewById(R.id.navigation_title);
        textView.setText(getString(R.string.News));

        /* Banner */
        ImageView view = findViewById(R.id.banner);
        // The shared layout has a banner image that this screen does not use.
        view.setVisibility(View.GONE);

        /* Adapter */
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RowAdapter adapter = RowAdapter.of(items);
        // Handler type 0 handles row taps.
        adapter.itemClickListener = new NewsListResultHandler(this, 0);
        recyclerView.setAdapter(adapter);

        /* Request */
        spinner.setVisibility(View.VISIBLE);
        NewsRequest request = new NewsRequest();
        // true gives "content/pops" and false "content/news", appended to the common API base.
        String type = announcement ? "content/pops" : "content/news";
        String api = "https://content-api.carrier.example/api/".concat(type);
        Observable rv = app.getRepository().getNews(api, request)
                .observeOn(MainThreadScheduler.instance()).subscribeOn(IoScheduler.instance);
        // Handler type 1 receives the list and type 2 the error; completion does nothing.
        rv.subscribe(new ResultObserver(new NewsListResultHandler(this, 1), new NewsListResultHandler(this, 2), Functions.EMPTY_ACTION));
    }

    @Override public final void onDestroy() {
        super.onDestroy();

        /* Unregister this class */
        EventBus.getDefault().unregister(this);

        /* Disposables */
        disposables.dispose();
        disposables = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(BookingFinishedEvent event) {
        // Closes the list when a booking-finished event is posted, for example by the detail
        // screen's home action; ThreadMode.MAIN delivers it on the main thread.
        finish();
    }

    @Override public final void onResume() {
        super.onResume();

        /* Track page view */
        Insider.Instance.tagEvent("news_listing_page_view").build();
    }
}
