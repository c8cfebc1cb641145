/*
 * Hosts a payment page passed as an HTML string in the htmlForm extra and renders it in a WebView
 * with JavaScript enabled and a PaymentWebViewClient built from this activity. onCreate marks the
 * screen busy and shows the spinner, so the back button and back press do nothing while busy stays
 * true. It also copies the booking extras into public fields, using the same keys that
 * BookingResultActivity reads.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingBalance;

import base.BaseActivity;

public class PaymentWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    /**
     * While true, closeMe() and onBackPressed() return without leaving the screen.
     */
    public boolean busy;
    public String bookingPnr;
    public String surname;
    public boolean ssrOnly;
    public boolean fromCheckIn;
    public boolean modifyFlight = false;
    public boolean nameChanged = false;
    public boolean depositSelected = false;
    public BookingBalance bookingBalance;
    public boolean nameChange;

    @OnClick(R.id.back)
    public void closeMe() {
        if (busy) {
            return;
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        if (busy) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_webview);

        ButterKnife.bind(this);
        busy = true;

        spinner.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        bookingPnr = intent.getStringExtra("pnr");
        surname = intent.getStringExtra("surname");
        ssrOnly = intent.getBooleanExtra("ssrOnly", false);
        fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        modifyFlight = intent.getBooleanExtra("modifyFlight", false);
        nameChange = intent.getBooleanExtra("nameChange", false);
        depositSelected = intent.getBooleanExtra("depositPaymentSelected", false);
        bookingBalance = (BookingBalance) intent.getSerializableExtra("bookingBalance");
        String htmlForm = intent.getStringExtra("htmlForm");
        // A null base URL makes the WebView use about:blank as the page's base, so relative links
        // in the form have no server to resolve against.
        webView.loadDataWithBaseURL(null, htmlForm, "text/html", "UTF-8", null);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The client receives this activity, so from the same package it can reach the public
        // booking fields and the spinner.
        webView.setWebViewClient(new PaymentWebViewClient(this));

    }
}
