// Stand-in for the Insider messaging SDK, which no registry that this build reaches serves.
// It keeps what the app hands it in memory (context, partner, callback, tagged events, exceptions),
// so that the app's calls run and can be observed; it sends nothing anywhere.
// Push: a push handed to handleFCMNotification is posted as a notification whose tap opens the
// splash activity; when an activity is created from that notification the registered callback
// gets NOTIFICATION_OPEN with the push data, as the SDK reports it.
package com.useinsider.insider;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum Insider {
    Instance;

    /** Extra that marks an activity intent as opened from a push notification. */
    public static final String EXTRA_FROM_PUSH = "insider_push";
    /** Extra holding the push data as JSON text. */
    public static final String EXTRA_PAYLOAD = "insider_payload";
    public static final String CHANNEL_ID = "insider_push";

    public Context context;
    private int notificationCount;
    public String partnerName;
    public InsiderCallback callback;
    public Class<? extends Activity> splashActivity;
    public final InsiderUser currentUser = new InsiderUser();
    public final List<InsiderEvent> events = new ArrayList<>();
    public final List<Exception> exceptions = new ArrayList<>();

    public void init(Context context, String partnerName) {
        boolean first = this.context != context.getApplicationContext();
        this.context = context.getApplicationContext();
        this.partnerName = partnerName;
        if (first && this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { deliverOpen(activity.getIntent()); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    /**
     * Posts the push as a notification: "title" and "message" of its data (the app name when no
     * title is given). A push without a message is not shown.
     */
    public void handleFCMNotification(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String message = data.get("message");
        if (message == null || message.isEmpty()) {
            return;
        }
        String title = data.get("title");
        if (title == null || title.isEmpty()) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = splashActivity != null
                ? new Intent(context, splashActivity)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            open = new Intent();
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra(EXTRA_FROM_PUSH, true);
        open.putExtra(EXTRA_PAYLOAD, new JSONObject(data).toString());
        int id = ++notificationCount;
        PendingIntent content = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(content)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    /** Reports a notification open to the registered callback, once per intent. */
    private void deliverOpen(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_FROM_PUSH, false)) {
            return;
        }
        intent.removeExtra(EXTRA_FROM_PUSH);
        InsiderCallback target = callback;
        if (target == null) {
            return;
        }
        JSONObject payload;
        try {
            String text = intent.getStringExtra(EXTRA_PAYLOAD);
            payload = text != null ? new JSONObject(text) : new JSONObject();
        } catch (JSONException e) {
            payload = new JSONObject();
        }
        target.doAction(payload, InsiderCallbackType.NOTIFICATION_OPEN);
    }

    public void registerInsiderCallback(InsiderCallback callback) {
        this.callback = callback;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    /** Returns the event to fill; build() records it. */
    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    public void putException(Exception exception) {
        exceptions.add(exception);
    }

    public void visitHomePage() {
        tagEvent("visit_home_page").build();
    }

    public void visitListingPage(String[] taxonomy) {
        tagEvent("visit_listing_page").addParameterWithString("taxonomy", String.join(",", taxonomy)).build();
    }

    public void visitProductDetailPage(InsiderProduct product) {
        tagEvent("visit_product_detail_page").addParameterWithString("product_id", product.productId).build();
    }

    public void visitCartPage(InsiderProduct[] products) {
        tagEvent("visit_cart_page").addParameterWithInt("count", products.length).build();
    }

    public void itemPurchased(String saleId, InsiderProduct product) {
        tagEvent("item_purchased").addParameterWithString("sale_id", saleId).addParameterWithString("product_id", product.productId).build();
    }

    public void cartCleared() {
        tagEvent("cart_cleared").build();
    }

    public void signUpConfirmation() {
        tagEvent("sign_up_confirmation").build();
    }

    public boolean gdprConsent;

    /** Whether the user agreed to data collection; kept and reported as an event. */
    public void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
        tagEvent("gdpr_consent").addParameterWithString("consent", String.valueOf(consent)).build();
    }

    public void startTrackingGeofence() {
        tagEvent("start_tracking_geofence").build();
    }
}
