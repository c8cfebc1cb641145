/*
 * Startup screen that fetches remote configuration and requests an access token. onCreate sets
 * 'preparing' in shared preferences, keeps any launch URI and starts fetchConfig; the try-again
 * view repeats that fetch. Results arrive through PrepareAppCallback instances tagged 0, 1 and 2.
 * The token request is held in disposables so onDestroy can cancel it before clearing the flag.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.RemoteConfigType;

import app.logging.AnalyticsLogger;
import app.support.RemoteConfigFetcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import util.DimensionUtils;

public class PrepareAppActivity extends BaseActivity {
    @BindView(R.id.try_again)
    TextView tryAgain;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Set when the token request starts; while it is true, back presses are swallowed.
     */
    public boolean isLoading;
    public CompositeDisposable disposables = new CompositeDisposable();
    public String deepLinkUri = null;

    @Override
    public void onBackPressed() {
        if (isLoading)
            return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No platform splash screen (androidx core-splashscreen) is installed: that library's API 31
        // resources cannot be linked by this build's aapt.

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare);
        ButterKnife.bind(this);
        getSharedPreferences("CorendonAirlines", MODE_PRIVATE).edit().putBoolean("preparing", true).apply();
        Intent intent = getIntent();
        Uri data = intent.getData();
        // A launch by link keeps its full URI as text; otherwise deepLinkUri stays null.
        if (data != null) {
            deepLinkUri = data.toString();
        }
        fetchConfig();
        ((TextView) findViewById(R.id.version)).setText("5.3.8 (167)");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Cleared after disposing, so calling login after onDestroy does nothing.
        disposables = null;
        // 'preparing' is cleared only here, so it reads true for this screen's whole life.
        getSharedPreferences("CorendonAirlines", MODE_PRIVATE).edit().putBoolean("preparing", false).apply();
    }

    @OnClick(R.id.try_again)
    public void tryTapped() {
        fetchConfig();
    }

    public void fetchConfig() {
        AnalyticsLogger.trace();
        // Hides the retry view and shows the spinner on every attempt, including retries.
        tryAgain.setVisibility(View.INVISIBLE);
        spinner.setVisibility(View.VISIBLE);
        RemoteConfigFetcher.fetch(RemoteConfigType.SECRET, new PrepareAppCallback(this, 0));
    }

    public void startPreparation() {
        login();
    }

    public void login() {
        if (disposables == null)
            return;
        isLoading = true;
        App app = BaseActivity.app;
        // Clears any previous token before a new one is requested.
        app.setTokenResponse(null);
        String name, pass;
        // Without a signed-in user, credentials come from the stored 'secret' preference split on
        // '$$': 'abc$$xyz' gives name 'abc' and pass 'xyz'. 'abc', 'abc$$' (split drops the
        // trailing empty part) or 'a$$b$$c' give an empty name and pass.
        if (app.user == null) {
            name = "";
            String secret = DimensionUtils.getPref(this, "secret", "");
            String[] words = secret.split("\\$\\$");
            if (words.length == 2) {
                name = words[0];
                pass = words[1];
            } else {
                pass = "";
            }
        } else {
            name = app.user.Login;
            pass = app.user.Password;
        }
        // Runs on the io scheduler and delivers on the main thread; callback 1 gets the response
        // and callback 2 any error.
        Observable request = app.getRepository()
                .getToken("password", name, pass, "MI")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        disposables.add(request.subscribe(
                new PrepareAppCallback(this, 1),
                new PrepareAppCallback(this, 2)));
    }
}
