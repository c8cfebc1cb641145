/*
 * Shows one news item as a picture plus an HTML template whose title, details and date are filled
 * in and shown in a WebView. The item arrives either as a serialized "news" extra, which is bound
 * at once, or only as an integer "id" extra. In the second case onCreate requests the detail on an
 * IO scheduler, and NewsDetailResultHandler later sets the news field and calls bindNews and
 * trackPageView on the main thread. The pending request is held in disposables until onDestroy.
 * onResume tags the page view only once news is set.
 */
package com.jalmevel.corendonairlines.ui.activities.news;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.news.News;
import com.jalmevel.corendonairlines.model.news.NewsDetailRequest;
import com.useinsider.insider.Insider;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.campaign.PictureFilter;

import io.reactivex.internal.functions.Functions;


import events.BookingFinishedEvent;
import events.NavigateHomeEvent;

import observers.ResultObserver;

import app.search.SearchFilterPredicate;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;


import utils.DimensionUtils;


import java.util.List;
import java.util.Optional;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Fallback for a missing "id" extra; with neither extra present the detail request is made for
     * id 0.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.image)                        ImageView campaignImage;
    @BindView(R.id.webView)                      WebView   webView;
    @BindView(R.id.spinner)                      ProgressBar spinner;
    /**
     * Holds the detail-request subscription so onDestroy can dispose it; it is set to null
     * afterwards, so nothing may be added to it once the activity is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set either from the intent or by NewsDetailResultHandler; bindNews and trackPageView both
     * read it, so neither may run while it is null.
     */
    public News news;
    public int newsId;

    @OnClick(R.id.back) public void backTapped() {
        finish();
    }
    @OnClick(R.id.home) public void homeTapped() {
        // NewsListActivity finishes itself on BookingFinishedEvent, so this closes the list screen
        // as well as this one.
        EventBus.getDefault().post(new NavigateHomeEvent());
        EventBus.getDefault().post(new BookingFinishedEvent());
        finish();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* View */
        setContentView(R.layout.activity_news_detail);
        // Must come after setContentView so the annotated views exist before bindNews or a result
        // handler touches them.
        ButterKnife.bind(this);

        /* Get news object */
        Intent intent = getIntent();
        news = (News)intent.getSerializableExtra("news");
        newsId = intent.getIntExtra("id", DEFAULT_VALUE);

        /* Web view */
        webView.setBackgroundColor(Color.TRANSPARENT);

        /* Detail request */
        if (news == null) {
            // Only reached when no serialized news came in: the item is fetched by id, handler
            // type 0 receives the result list, type 1 the error, and completion does nothing.
            NewsDetailRequest request = new NewsDetailRequest();
            request.newsId = newsId;
            // Results are observed on the main thread because the handlers change views, while the
            // request itself runs on the IO scheduler.
            Observable rv = app.getRepository().getNewsDetail("https://content-api.carrier.example/api/content/news", request)
                    .observeOn(MainThreadScheduler.instance()).subscribeOn(IoScheduler.instance);
            ResultObserver observer = new ResultObserver(new NewsDetailResultHandler(this, 0),
                    new NewsDetailResultHandler(this, 1), Functions.EMPTY_ACTION);
            rv.subscribe(observer);
            // Kept so onDestroy can dispose the subscription together with anything else added
            // later.
            disposables.add(observer);
        }
        else bindNews();

        /* Navigation */
        ImageView rightIcon = findViewById(R.id.right_icon);
        rightIcon.setVisibility(View.VISIBLE);
        // The right-hand navigation icon behaves exactly like the home button.
        rightIcon.setOnClickListener(s -> homeTapped());
    }

    @Override public final void onDestroy() {
        super.onDestroy();

        /* Disposables */
        disposables.dispose();
        disposables = null;
    }

    @Override public final void onResume() {
        super.onResume();

        // On the first resume of a fetched item news is still null, so the handler tags that view
        // itself; later resumes, and items passed in the intent, are tagged here.
        if (news != null) trackPageView();
    }

    /* News */
    public final void bindNews() {
        // Hidden first, because bindNews is the success path for both the intent and the request
        // case.
        spinner.setVisibility(View.GONE);

        /* Campaign picture */
        String languageCode = app.language;
        List<Campaign.CampaignPicture> pictures = news.pictures;
        if (pictures == null || pictures.size() == 0) {
            campaignImage.setVisibility(View.GONE);
        } else {
            // The first picture's URL is the fallback; the first picture PictureFilter accepts for
            // the app language wins. With three pictures where only the second matches, the
            // second's URL is loaded.
            String url = news.pictures.get(0).url();
            Campaign.CampaignPicture picture = (Campaign.CampaignPicture) news.pictures.stream().filter(new PictureFilter(languageCode, 1)).findFirst().orElse(null);
            if (picture != null)
                url = picture.url();
            com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(this)
                    .load(url);
            DrawableTransitionOptions options = new DrawableTransitionOptions();
            // 300 sets the fade length handed to the cross-fade factory.
            options.crossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
            requestBuilder
                    .transition(options)
                    .into(campaignImage);
        }

        /* Detail content */
        String content = DimensionUtils.readAsset(this, "news_detail_template.html");
        content = content.replace("$TITLE$", news.name);
        // The first information SearchFilterPredicate(12) accepts fills the details; when none
        // matches, the placeholder becomes an empty string so its literal text is never shown.
        Optional<Campaign.CampaignInformation> optional = news.informations.stream().filter(new SearchFilterPredicate(12)).findFirst();
        if (optional.isPresent())
            content = content.replace("$DETAILS$", (optional.get()).value);
        else
            content = content.replace("$DETAILS$", "");
        // Same lookup with SearchFilterPredicate(13) for the date placeholder.
        optional = news.informations.stream().filter(new SearchFilterPredicate(13)).findFirst();
        if (optional.isPresent())
            content = content.replace("$DATE$", (optional.get()).value);
        else
            content = content.replace("$DATE$", "");
        // Loads the filled markup as UTF-8 text/html with an empty base URL and no history URL.
        webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
    }

    /* Analytics */
    public final void trackPageView() {
        // Sends the item's id and name with the event, so news must be non-null here.
        Insider.Instance.tagEvent("news_detail_page_view")
                .addParameterWithInt("news_id", news.id)
                .addParameterWithString("news_name", news.name)
                .build();
    }
}
