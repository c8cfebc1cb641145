/*
 * Shows one coupon campaign. The campaign comes serialized in the launching Intent or, when
 * absent, is fetched by id from the content API. showCampaign then fills the header views, loads
 * the picture with Glide and renders a bundled HTML template in the WebView. A fetched result
 * arrives through CampaignDetailCallback, which stores it on the public campaign field before
 * calling showCampaign and trackPageView, so both methods need campaign to be non-null. The home
 * action posts two EventBus events, and the campaign listing listens for one of them to close
 * itself.
 */
package com.jalmevel.corendonairlines.ui.activities.campaigns;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;
import app.campaign.PictureFilter;
import app.search.SearchFilterPredicate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import utils.DimensionUtils;
import io.reactivex.disposables.CompositeDisposable;
import functions.DisposableHolder;
import observers.ResultObserver;
import logging.AnalyticsLogger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.banner.Campaign.CampaignInformation;
import com.jalmevel.corendonairlines.model.banner.Campaign.CampaignPicture;
import com.jalmevel.corendonairlines.model.banner.CampaignDetailRequest;
import com.useinsider.insider.Insider;

import events.BookingFinishedEvent;
import events.NavigateHomeEvent;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

public class CampaignDetailActivity extends BaseActivity {

    /**
     * Fallback for the "id" extra, so a launch without an id makes the remote lookup ask for
     * campaign 0.
     */
    public static final int DEFAULT_ID = 0;

    public Campaign campaign;

    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.campaign_dates)
    TextView campaignDates;
    @BindView(R.id.flight_dates)
    TextView flightDates;
    @BindView(R.id.image)
    ImageView campaignImage;

    /**
     * Holds the detail request's observer so onDestroy can dispose it and no result reaches the
     * callback after the screen is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public int campaignId = DEFAULT_ID;

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @OnClick(R.id.home)
    public void homeTapped() {
        EventBus.getDefault().post(new NavigateHomeEvent());
        // CampaignsActivity subscribes to BookingFinishedEvent and finishes on it, so the listing
        // below closes together with this screen.
        EventBus.getDefault().post(new BookingFinishedEvent());
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and the @BindView fields stay null until it runs.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        this.campaign = (Campaign) intent.getSerializableExtra("campaign");
        this.campaignId = intent.getIntExtra("id", DEFAULT_ID);

        webView.setBackgroundColor(Color.TRANSPARENT);

        // A campaign handed over by the listing skips the network entirely; otherwise the spinner
        // stays visible until CampaignDetailCallback handles the result.
        if (this.campaign == null) {
            CampaignDetailRequest request = new CampaignDetailRequest();
            request.campaignId = campaignId;
            Observable request_ = app.getRepository().getCampaignDetail("https://content.example/api/flights/couponcampaigndetail", request)
                    .observeOn(MainThreadScheduler.get())
                    .subscribeOn(IoScheduler.INSTANCE);
            // Mode 0 handles the success value and mode 1 the error.
            ResultObserver observer = new ResultObserver(new CampaignDetailCallback(this, 0), new CampaignDetailCallback(this, 1), DisposableHolder.EMPTY_ACTION);
            request_.subscribe(observer);
            disposables.add(observer);
        }
        else
            showCampaign();

        ImageView burger = findViewById(R.id.right_icon);
        burger.setVisibility(View.VISIBLE);
        // The shared navigation bar's right icon is made visible and wired to the same home action
        // as the home button.
        burger.setOnClickListener(s -> homeTapped());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        disposables = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A remotely fetched campaign is still null at the first resume, and the success callback
        // tags that view instead, so every resume after loading adds one page view.
        if (campaign != null)
            trackPageView();
    }

    public final void showCampaign() {
        spinner.setVisibility(View.GONE);

        String language = app.language;
        String pictureUrl = "";

        // A null or empty picture list hides the image view; otherwise the first picture is the
        // fallback URL when no language match is found.
        if ((campaign.pictures != null) && (campaign.pictures.size() != 0)) {

            pictureUrl = campaign.pictures.get(0).url();

            // Prefer the picture for the current language, otherwise keep the first one
            CampaignPicture picture = (CampaignPicture) campaign.pictures.stream()
                    .filter(new PictureFilter(language, 0))
                    .findFirst().orElse(null);

            if (picture != null)
                pictureUrl = picture.url();

            DrawableTransitionOptions options = new DrawableTransitionOptions();
            // The transition lasts 300 ms, and cross-fade is disabled so the previous drawable is
            // not faded out while the new image fades in.
            options.crossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
            Glide.with(this)
                    .load(pictureUrl)
                    .transition(options)
                    .into(campaignImage);
        }
        else
            campaignImage.setVisibility(View.GONE);

        // Fill the placeholders of the bundled HTML template
        String html = DimensionUtils.readAsset(this, "campaign_template.html");

        // String.replace swaps every occurrence of the token and throws NullPointerException on a
        // null replacement, so campaign.name must be set.
        html = html.replace("$TITLE$", campaign.name);

        // Takes the first information entry accepted by SearchFilterPredicate(6); without one the
        // placeholder is blanked so no raw token shows in the page.
        Optional<CampaignInformation> subtitle = campaign.informations.stream().filter(new SearchFilterPredicate(6)).findFirst();
        if (subtitle.isPresent()) {
            html = html.replace("$SUBTITLE$", subtitle.get().value);

            AnalyticsLogger.debug(new Object[]{subtitle.get().value});
        }
        else
            html = html.replace("$SUBTITLE$", "");

        // Both dates are formatted as two-digit day, full month name and four-digit year and
        // joined with " - "; beginDate and endDate must be non-null.
        campaignDates.setText(campaign.beginDate.toString("dd MMMM yyyy") + " - " + campaign.endDate.toString("dd MMMM yyyy"));

        Optional<CampaignInformation> dates = campaign.informations.stream().filter(new SearchFilterPredicate(7)).findFirst();
        // Without a matching entry the flight dates view keeps whatever text the layout gave it.
        if (dates.isPresent())
            flightDates.setText(dates.get().value);


        // The template carries literal English headings, which are swapped here for the localized
        // strings.
        html = html.replace("Campaign details", getString(R.string.Campaign_details));

        Optional<CampaignInformation> details = campaign.informations.stream().filter(new SearchFilterPredicate(8)).findFirst();
        if (details.isPresent())
            html = html.replace("$DETAILS$", details.get().value);
        else
            html = html.replace("$DETAILS$", "");

        html = html.replace("Campaign conditions", getString(R.string.Campaign_conditions));

        // No fallback here, unlike subtitle and details: campaignConditions must be non-null or
        // replace throws.
        html = html.replace("$CONDITIONS$", campaign.campaignConditions);

        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    public final void trackPageView() {
        // Reads campaign.id and campaign.name, so it may only run once campaign is set.
        Insider.Instance.tagEvent("campaign_detail_page_view")
                .addParameterWithInt("campaign_id", campaign.id)
                .addParameterWithString("campaign_name", campaign.name)
                .build();
    }
}
