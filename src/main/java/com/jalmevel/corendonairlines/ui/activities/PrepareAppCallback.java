/*
 * Acts as both the remote-config callback and the RxJava consumer for each stage of app start-up,
 * with the step field choosing which stage accept handles. A config result that carries the secret
 * values is stored, and then control passes to the activity's startPreparation. A token result
 * (step 1) saves the token and requests the airport list, wiring new instances with steps 3 and 4
 * as its success and error handlers. Step 3 caches the airports in a private file and opens
 * MainActivity, passing a route derived from any pending deep link. Most failures show the
 * activity's retry text instead of the spinner, with a suffix from - 1 to - 4 that marks the
 * stage.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import base.BaseActivity;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.AirportRequest;
import com.jalmevel.corendonairlines.model.TokenResponse;

import app.errors.SaveFailedException;
import app.logging.AnalyticsLogger;
import app.support.ConfigCallback;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Map;

import util.DimensionUtils;

/**
 * One instance is made per stage, so the same class can be passed to subscribe twice with
 * different steps for success and error.
 */
public final class PrepareAppCallback implements ConfigCallback, Consumer {

    /**
     * Selects the branch in accept: 1 is token success, 2 is token error, 3 is airport success,
     * and any other value takes the airport error branch.
     */
    public final int step;
    /**
     * Activity whose views, disposables and deep link the branches read or update.
     */
    public final PrepareAppActivity activity;

    public PrepareAppCallback(PrepareAppActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        switch (step) {
            case 1: {
                // The token is stored first; refreshSession runs only when app.tokenResponse is
                // non-null after setToken.
                TokenResponse response = (TokenResponse) result;
                App app = BaseActivity.app;
                app.setToken(response);
                if (app.tokenResponse != null) {
                    app.refreshSession(false);
                }
                AirportRequest request = new AirportRequest();
                // The airport list is requested in the app's current language.
                request.languageCode = app.language;
                // subscribeOn runs the request on the io scheduler and observeOn delivers results
                // on the main thread, which the view updates in steps 3 and 4 need.
                Observable source = app.getRepository().getAvailableAirports(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                PrepareAppCallback onSuccess = new PrepareAppCallback(activity, 3);
                PrepareAppCallback onError = new PrepareAppCallback(activity, 4);
                // The subscription is kept in the activity's disposables so the activity can
                // dispose it with its other requests.
                activity.disposables.add(source.subscribe(onSuccess, onError));
                break;
            }
            case 2: {
                Throwable th = (Throwable) result;
                App app = BaseActivity.app;
                // With no token held, retry is offered with suffix - 3; with a token already held,
                // the session is reset and the whole preparation starts over.
                if (app.tokenResponse == null) {
                    activity.isLoading = false;
                    activity.tryAgain.setVisibility(View.VISIBLE);
                    activity.spinner.setVisibility(View.GONE);
                    activity.tryAgain.setText(activity.getString(R.string.Something_went_wrong_Please_try_again_) + " - 3");
                } else {
                    app.resetSession();
                    activity.startPreparation();
                }
                break;
            }
            case 3: {
                ArrayList airportResponses = (ArrayList) result;
                // The airport list is serialised with Gson and written to the app-private file
                // airports.json; MODE_PRIVATE replaces any earlier copy rather than appending.
                String data = new Gson().toJson(airportResponses);

                try {
                    OutputStreamWriter outputStreamWriter;
                    outputStreamWriter = new OutputStreamWriter(activity.openFileOutput("airports.json", Context.MODE_PRIVATE));
                    outputStreamWriter.write(data);
                    outputStreamWriter.close();
                }
                catch (IOException e) {
                    // A failed write is only logged, and navigation below still happens, so the
                    // cached file may be stale or absent.
                    Log.e("TAGx", "File write failed: " + e);
                }

                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK with CLEAR_TOP, followed by finish, leaves MainActivity without this
                // preparation screen behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                String deepLink = activity.deepLinkUri;
                if (deepLink != null) {
                    // Maps the deep link path (in any supported language) to a main screen route.
                    activity.deepLinkUri = deepLink.toLowerCase();
                    String uri = activity.deepLinkUri;
                    String route;
                    // Groups are tested in order and the first match wins; each lists the
                    // unprefixed path and its de, tr, nl and pl counterparts. For example, a link
                    // ending in NL/Over-Ons/Nieuws becomes nl/over-ons/nieuws and yields news.
                    if (uri.contains("book-and-manage/manage-your-booking")
                            || uri.contains("de/buchen-and-bearbeiten/ihre-buchung-bearbeiten")
                            || uri.contains("tr/ucusunu-yonet/rezervasyonunu-yonet")
                            || uri.contains("nl/boeken-and-beheren/beheer-uw-boeking")
                            || uri.contains("pl/zarezerwuj-i-zarzadzaj-swoim-lotem/zarzadzaj-swoja-rezerwacja")) {
                        route = "mytrips";
                    } else if (uri.contains("book-and-manage/online-check-in")
                            || uri.contains("de/buchen-and-bearbeiten/online-check-in")
                            || uri.contains("tr/ucusunu-yonet/online-check-in")
                            || uri.contains("nl/boeken-and-beheren/online-check-in")
                            || uri.contains("pl/zarezerwuj-i-zarzadzaj-swoim-lotem/odprawa-online")) {
                        route = "checkin";
                    } else if (uri.contains("book-and-manage/additional-services")
                            || uri.contains("de/buchen-and-bearbeiten/anderen-extras")
                            || uri.contains("tr/ucusunu-yonet/ek-hizmetler")
                            || uri.contains("nl/boeken-and-beheren/andere-diensten")
                            || uri.contains("pl/zarezerwuj-i-zarzadzaj-swoim-lotem/dodatkowe-uslugi")) {
                        route = "services";
                    } else if (uri.contains("explore/campaigns")
                            || uri.contains("de/entdecken/aktionen")
                            || uri.contains("tr/kesfet/kampanyalar")
                            || uri.contains("nl/ontdek/aanbiedingen")
                            || uri.contains("pl/odkryj/oferty-specjalne")) {
                        route = "campaigns";
                    } else if (uri.contains("about-us/news")
                            || uri.contains("de/ueber-uns/meldungen")
                            || uri.contains("tr/hakkimizda/haberler")
                            || uri.contains("nl/over-ons/nieuws")
                            || uri.contains("pl/o-nas/aktualnosci")) {
                        route = "news";
                    } else {
                        // An unrecognised link still sends an empty route, whereas no deep link at
                        // all sends no route extra.
                        route = "";
                    }
                    intent.putExtra("route", route);
                }

                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default: {
                // Reached for step 4 and for any other step value; it shows retry with suffix - 4.
                Throwable th = (Throwable) result;
                activity.isLoading = false;
                activity.tryAgain.setVisibility(View.VISIBLE);
                activity.spinner.setVisibility(View.GONE);
                activity.tryAgain.setText(activity.getString(R.string.Something_went_wrong_Please_try_again_) + " - 4");
                break;
            }
        }
    }

    @Override
    public final void onResult(String errCode, Map config) {
        AnalyticsLogger.trace();
        // A non-null errCode takes precedence over any config map and shows retry with suffix - 1.
        if (errCode != null) {
            "RemoteConfig Error: %s".concat(errCode);
            AnalyticsLogger.trace();
            activity.tryAgain.setVisibility(View.VISIBLE);
            activity.spinner.setVisibility(View.GONE);
            activity.tryAgain.setText(activity.getString(R.string.Something_went_wrong_Please_try_again_) + " - 1");
        } else if (config != null && config.containsKey("secret")) {
            // Stores the received secret values before preparation continues.
            Map secret = (Map) config.get("secret");
            // Both values are read as strings from the nested secret map before anything is
            // stored.
            String secretKey = ((String) secret.get("scrky")).toString();
            String users = ((String) secret.get("users")).toString();
            try {
                // startPreparation runs only after both values are saved; if the first save
                // throws, the second is not attempted.
                DimensionUtils.putSecureString(activity, "secret", secretKey);
                DimensionUtils.putSecureString(activity, "users", users);
                activity.startPreparation();
            } catch (Error | SaveFailedException e) {
                activity.tryAgain.setVisibility(View.VISIBLE);
                activity.spinner.setVisibility(View.GONE);
                activity.tryAgain.setText(activity.getString(R.string.Something_went_wrong_Please_try_again_));
            }
        } else {
            // Reached when config is null or lacks the secret key; retry gets suffix - 2.
            AnalyticsLogger.trace();
            activity.tryAgain.setVisibility(View.VISIBLE);
            activity.spinner.setVisibility(View.GONE);
            activity.tryAgain.setText(activity.getString(R.string.Something_went_wrong_Please_try_again_) + " - 2");
        }
    }
}
