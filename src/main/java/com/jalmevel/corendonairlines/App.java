/*
 * Application subclass that starts the analytics, attribution and marketing SDKs when the process
 * starts. It also restores the saved currency, language and login details from shared preferences,
 * and holds process-wide session state that other code reads through the static instance. onCreate
 * must run before getInstance returns non-null, and before updateCurrency or setCurrencyCode are
 * used, since both read the preferences field it assigns. The chosen currency code is stored under
 * "CURRENCY" and turned into a Currency object by updateCurrency. setTokenResponse records the
 * token with its expiry time and rebuilds the ApiService, which loadData then uses to fetch the
 * user profile.
 */
package com.jalmevel.corendonairlines;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.corendonairlines.model.Currency;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.model.user.User;
import com.jalmevel.corendonairlines.ui.activities.SplashActivity;
import com.useinsider.insider.Insider;

import util.DimensionUtils;

import app.search.FlightSearchState;
import app.search.LoginOrBasketCallback;
import search.AppLifecycleCallbacks;
import app.search.SessionLifecycleObserver;

import api.BottomSheetShowListener;
import api.ApiService;

import listeners.SeatCellListener;

import org.joda.time.DateTime;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * subscribe in loadData returns a Disposable that is not kept, which is the result this lint check
 * would flag.
 */
@SuppressLint("CheckResult")
public class App extends Application {
    public String language = "EN";
    public static FirebaseAnalytics firebaseAnalytics;
    public boolean initialized;
    public SharedPreferences preferences;
    public String currencyCode;
    /**
     * Shares the single FlightSearchState.instance, which the constructor creates only if no other
     * code has created it first.
     */
    public final FlightSearchState sharedState;
    /**
     * Assigned in onCreate, so it is null while the constructor and attachBaseContext run.
     */
    public static App instance;

    public User user;
    public TokenResponse tokenResponse;
    /**
     * Moment the token was stored plus expires_in seconds, for example 3600 gives one hour after
     * setTokenResponse ran.
     */
    public DateTime tokenTime;
    public ApiService repository;

    public Currency currency;

    public App() {
        if (FlightSearchState.instance == null) { FlightSearchState.instance = new FlightSearchState(); }
        this.sharedState = FlightSearchState.instance;
    }
    public static synchronized App getInstance() { return instance; }
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before any SDK setup or callback registration below, so code reached from those
        // calls finds a non-null instance.
        instance = this;

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        Insider.Instance.init(App.this, "YOUR_INSIDER_PARTNER_NAME");
        Insider.Instance.registerInsiderCallback(new SeatCellListener(19, this));
        Insider.Instance.setSplashActivity(SplashActivity.class);
        getSharedPreferences("CorendonAirlines", MODE_PRIVATE).edit().putLong("last_active_time", 0).apply();
        getSharedPreferences("CorendonAirlines", MODE_PRIVATE).edit().putBoolean("preparing", false).apply();
        preferences = getSharedPreferences(getString(R.string.preferences_name), MODE_PRIVATE);
        // Falls back to "EUR" and "EN" when nothing has been saved yet.
        currencyCode = preferences.getString("CURRENCY", "EUR");
        language = preferences.getString("LANGUAGE", "EN");
        // Must come after preferences is assigned, because updateCurrency reads from it.
        updateCurrency();
        FirebaseAnalytics.getInstance(this);
        String email = DimensionUtils.getString(this, "email", "");
        // An empty stored email means no saved login, so user stays null and logEvent skips the
        // user properties.
        if (!email.isEmpty()) {
            this.user = new User();
            this.user.Login = email;
            this.user.Password = DimensionUtils.getString(this, "password", "");
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new SessionLifecycleObserver());
    }

    /**
     * Logs the event first; only when a user is set are the user id, lower-cased language ("EN"
     * becomes "en") and currency code pushed as properties.
     */
    public final void logEvent(String event, Bundle bundle) {
        firebaseAnalytics.logEvent(event, bundle);
        if (user != null) {
            firebaseAnalytics.setUserId(String.valueOf(user.Id));
            firebaseAnalytics.setUserProperty("user_language", language.toLowerCase());
            firebaseAnalytics.setUserProperty("user_currency", currency.code);
   }
    }
    public final ApiService getRepository() {
        // Created lazily on first call; setTokenResponse replaces it afterwards.
        if (repository == null) { repository = BottomSheetShowListener.create(); }
        return repository;
    }
    /**
     * Rebuilds currency from the stored code. "TRY", "USD" and "GBP" get their own name and
     * symbol, and any other string gets the Euro name and symbol while keeping that string as its
     * code.
     */
    public final void updateCurrency() {
        String currency = preferences.getString("CURRENCY", "EUR");
        this.currency = null;
        switch (currency) {
            case "TRY":
                this.currency = new Currency();
                this.currency.code = currency;
                this.currency.name = "Türk Lirası";
                this.currency.symbol = "₺";
                this.currency.showText = "TRY (₺)";
                break;
            case "USD":
                this.currency = new Currency();
                this.currency.code = currency;
                this.currency.name = "US Dolar";
                this.currency.symbol = "$";
                this.currency.showText = "USD ($)";
                break;
            case "GBP":
                this.currency = new Currency();
                this.currency.code = currency;
                this.currency.name = "UK Pound";
                this.currency.symbol = "£";
                this.currency.showText = "GBP (£)";
                break;
            default:
                this.currency = new Currency();
                this.currency.code = currency;
                this.currency.name = "Euro";
                this.currency.symbol = "€";
                this.currency.showText = "EUR (€)";
                break;
        }
    }

    public final void setToken(TokenResponse response) {
        setTokenResponse(response);
    }

    /**
     * When response is null, tokenResponse becomes null but tokenTime keeps its earlier value. The
     * ApiService is rebuilt in every case.
     */
    public final void setTokenResponse(TokenResponse response) {
        tokenResponse = response;
        if (tokenResponse != null) {
            tokenTime = new DateTime();
            // expires_in of 0 leaves tokenTime at the current time.
            if (tokenResponse.expires_in != 0) {
                tokenTime = tokenTime.plusSeconds(tokenResponse.expires_in);
            }
        }
        repository = null;
        // Both the cached field and the static instance are cleared before create() is called
        // again.
        BottomSheetShowListener.instance = null;
        repository = BottomSheetShowListener.create();
    }
    /** Sets the user's currency: kept in currencyCode too, which screens re-apply on resume. */
    public final void setCurrency(String value) {
        currencyCode = value;
        setCurrencyCode(value);
    }

    /**
     * Writes the code under "CURRENCY" and refreshes currency, but does not change the
     * currencyCode field. A null value rewrites the code already stored, or "EUR" if none is
     * stored.
     */
    public final void setCurrencyCode(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            value = preferences.getString("CURRENCY", "EUR");
        }
        editor.putString("CURRENCY", value);
        editor.apply();
        updateCurrency();
    }
    public final void refreshSession(boolean initialLogin) {
        loadData(initialLogin);
    }

    /**
     * Requires repository to be non-null, set by getRepository or setTokenResponse. The request
     * runs on the io scheduler and its result is delivered on the main thread to a
     * LoginOrBasketCallback carrying initialLogin.
     */
    public final void loadData(boolean initialLogin) { repository.getUserProfile().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LoginOrBasketCallback(this, initialLogin, 0));
    }
    public final void resetSession() {
        clearUserData();
    }

    /**
     * Removes the stored "email" and "password" that onCreate reads back, along with "user". The
     * token fields are left as they are.
     */
    public final void clearUserData() {
        user = null;
        DimensionUtils.remove(this, "user");
        DimensionUtils.remove(this, "email");
        DimensionUtils.remove(this, "password");
    }
}
