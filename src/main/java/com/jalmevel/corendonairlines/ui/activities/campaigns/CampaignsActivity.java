/*
 * Lists active flight coupon campaigns. onCreate binds views, registers with EventBus, sets up a
 * RecyclerView whose RowAdapter wraps the shared ItemAdapter, shows the spinner and requests the
 * campaign list. CampaignsCallback instances in three modes handle row taps, the loaded list and
 * the error, filling items and toggling banner and spinner on this activity. A
 * BookingFinishedEvent, such as the one the detail screen posts from its home action, closes this
 * screen.
 */
package com.jalmevel.corendonairlines.ui.activities.campaigns;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import functions.DisposableHolder;
import observers.ResultObserver;
import adapter.RowAdapter;
import adapter.ItemAdapter;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.CampaignsRequest;
import com.useinsider.insider.Insider;

import events.BookingFinishedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CampaignsActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Row source shared with CampaignsCallback, which appends the title row and the campaign rows
     * once the response arrives.
     */
    public final ItemAdapter items = new ItemAdapter();

    public CompositeDisposable disposables = new CompositeDisposable();

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaigns);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering to a
        // finished activity.
        EventBus.getDefault().register(this);

        TextView title = findViewById(R.id.navigation_title);
        title.setText(getString(R.string.Active_Campaigns));

        // Stays hidden until the response turns out to hold no listable campaigns.
        banner.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        RowAdapter view = RowAdapter.with(items);
        // Mode 0 routes row taps, and only campaign rows open the detail screen.
        view.itemClickListener = new CampaignsCallback(this, 0);
        recyclerView.setAdapter(view);

        spinner.setVisibility(View.VISIBLE);

        Observable request = app.getRepository().getCampaigns("https://content.example/api/flights/couponcampaigns", new CampaignsRequest())
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.INSTANCE);
        // Modes 1 and 2 are the success and error handlers.
        request.subscribe(new ResultObserver(new CampaignsCallback(this, 1), new CampaignsCallback(this, 2), DisposableHolder.EMPTY_ACTION));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
        disposables = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingFinishedEvent event) {
        // ThreadMode.MAIN makes finish run on the main thread whichever thread posted the event.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Tagged on every resume, including each return from a campaign's detail screen.
        Insider.Instance.tagEvent("campaigns_listing_page_view").build();
    }
}
