// Stand-in for the Insider messaging SDK, which no registry that this build reaches serves.
// It keeps what the app hands it in memory (context, partner, callback, tagged events, exceptions),
// so that the app's calls run and can be observed; it sends nothing anywhere.
package com.useinsider.insider;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public enum Insider {
    Instance;

    public Context context;
    public String partnerName;
    public InsiderCallback callback;
    public Class<? extends Activity> splashActivity;
    public final InsiderUser currentUser = new InsiderUser();
    public final List<InsiderEvent> events = new ArrayList<>();
    public final List<Exception> exceptions = new ArrayList<>();

    public void init(Context context, String partnerName) {
        this.context = context.getApplicationContext();
        this.partnerName = partnerName;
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

    public void startTrackingGeofence() {
        tagEvent("start_tracking_geofence").build();
    }
}
