/*
 * Watches the payment web page and acts on where it lands. When a page starts, the spinner is
 * shown and busy is set. When a page finishes, they are cleared, the first form is submitted once,
 * and the URL is checked. An error path posts a DelayedRefreshEvent carrying the errorMessage
 * query value and closes the screen. A success path opens BookingResultActivity with the pnr and
 * the booking flags copied from this activity, posts a BookingFinishedEvent and closes the screen.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import events.BookingFinishedEvent;
import app.state.DelayedRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import helpers.JavascriptResultCallback;

public final class PaymentWebViewClient extends WebViewClient
{
    public static final int DEFAULT_STATE = 0;
    public final PaymentWebViewActivity activity;

    public PaymentWebViewClient(final PaymentWebViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        final PaymentWebViewActivity activity = this.activity;
        activity.busy = false;
        activity.spinner.setVisibility(8);
        // Submit the payment form once, on the first page that is not the home page
        if (!s.contentEquals("https://www.airline.example") && !activity.nameChanged) {
            // The activity's nameChanged field is the once-only guard, and it is set before the
            // script runs, so later pages are not submitted again.
            activity.nameChanged = true;
            webView.evaluateJavascript("javascript:document.getElementsByTagName('form')[0].submit()", new JavascriptResultCallback());
        }
        // The URL is matched by substring, so query parameters after the path do not matter; the
        // error path is checked before the success path.
        if (s.contains("/booking/mobile/error")) {
            final String queryParameter = Uri.parse(s).getQueryParameter("errorMessage");
            final EventBus eventBus = EventBus.getDefault();
            final DelayedRefreshEvent delayedRefreshEvent = new DelayedRefreshEvent();
            delayedRefreshEvent.text = queryParameter;
            eventBus.post(delayedRefreshEvent);
            activity.finish();
        }
        else if (s.contains("/booking/mobile/success")) {
            activity.bookingPnr = Uri.parse(s).getQueryParameter("pnr");
            final Intent intent = new Intent(activity, BookingResultActivity.class);
            intent.putExtra("pnr", activity.bookingPnr);
            intent.putExtra("surname", activity.surname);
            intent.putExtra("ssrOnly", activity.ssrOnly);
            intent.putExtra("fromCheckIn", activity.fromCheckIn);
            intent.putExtra("modifyFlight", activity.modifyFlight);
            // The deposit flag travels under the key depositPaymentSelected, not under the field's
            // own name.
            intent.putExtra("depositPaymentSelected", activity.depositSelected);
            intent.putExtra("bookingBalance", activity.bookingBalance);
            intent.putExtra("nameChange", activity.nameChange);
            activity.startActivity(intent);
            // The event is posted on the default EventBus before this screen finishes, after the
            // result screen has been started.
            EventBus.getDefault().post(new BookingFinishedEvent());
            activity.finish();
        }
    }
    
    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        final PaymentWebViewActivity activity = this.activity;
        activity.spinner.setVisibility(0);
        activity.busy = true;
    }
}
