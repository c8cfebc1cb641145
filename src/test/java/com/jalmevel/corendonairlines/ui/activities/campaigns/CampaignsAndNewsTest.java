/*
 * Runs the campaign list, campaign detail, news list, news detail and home banner screens under
 * Robolectric against a local ApiStandInServer, whose JSON content each test edits before the
 * screen loads it. Every test starts its own server on a free port and points ApiConfig at it, and
 * teardown clears that static configuration again so no test inherits another's address. Screens
 * fetch on background threads, so tests pump the main looper with waitFor until a spinner hides,
 * and give a RecyclerView a fixed size with layOut before asking it for view holders. A tap is
 * checked through the Intent Robolectric records as the next started activity, and that same
 * intent then builds the following screen.
 */
package com.jalmevel.corendonairlines.ui.activities.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Banner;
import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.news.News;
import com.jalmevel.corendonairlines.ui.activities.news.NewsDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.news.NewsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapter.AdapterItem;
import adapter.ItemAdapter;
import api.ApiConfig;
import api.BottomSheetShowListener;
import app.news.NewsCell;
import app.news.NewsHeaderCell;
import app.ui.clicks.BannerAdapter;
import app.ui.clicks.BannerViewHolder;
import campaigns.CampaignItem;
import campaigns.CampaignTitleItem;
import stubs.server.ApiStandInServer;

/**
 * Campaigns and news against the stand-in API server: the campaign list in the order the code
 * sets (by begin date, web-only and unnamed campaigns dropped), a tap opening the campaign's
 * detail, the empty list's state, the news list to a news detail, and a home banner opening the
 * campaign its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignsAndNewsTest {

    /**
     * One server per test, created in startServer and stopped in stopServer; tests reach its live
     * content through content().
     */
    private ApiStandInServer server;

    @Before
    public void startServer() throws Exception {
        // The base URL must be set before any activity is built, because the screens make their
        // calls as soon as setup() runs.
        server = ApiStandInServer.startOnFreePort();
        ApiConfig.setBaseUrl(server.baseUrl());
        // BottomSheetShowListener.instance is static, so it is cleared before and after each test
        // to keep one test's value out of the next.
        BottomSheetShowListener.instance = null;
    }

    @After
    public void stopServer() {
        // Clearing the base URL leaves no later test pointing at a port that is about to close.
        ApiConfig.setBaseUrl(null);
        BottomSheetShowListener.instance = null;
        server.stop();
    }

    @Test
    public void campaignListInCodeOrderAndTapOpensDetail() throws Exception {
        // getAsJsonArray hands back the array held inside the content object rather than a copy,
        // so the edits below change the same array the server was given.
        JsonArray campaigns = content("Campaigns");
        JsonObject summer = byId(campaigns, 11);
        summer.addProperty("beginDate", "2025-01-01T00:00:00");
        // Three typed information entries: the test expects the first and third in the detail
        // page's HTML and the second in the flight dates field.
        summer.add("informations", JsonParser.parseString("[{\"type\":\"ExInf\",\"value\":\"Ten percent off\"},"
                + "{\"type\":\"TRIP\",\"value\":\"Flights until October\"},{\"type\":\"MI\",\"value\":\"Enter the code at payment.\"}]"));
        // Both copies keep the summer campaign's dates but must not appear in the list: one has a
        // web code and the other has an empty name.
        campaigns.add(copy(summer, 15, "Web only", "APP_WEB"));
        campaigns.add(copy(summer, 16, "", "NONAME"));

        CampaignsActivity list = Robolectric.buildActivity(CampaignsActivity.class).setup().get();
        // A hidden spinner is the sign that the list request has answered and the rows are built.
        waitFor(() -> list.spinner.getVisibility() == View.GONE);

        List<AdapterItem> rows = list.items.getAdapterItems();
        // Row 0 is always the title item; with campaigns present its home button stays hidden, the
        // opposite of the empty case below.
        assertFalse(((CampaignTitleItem) rows.get(0)).showHome);
        assertEquals(View.GONE, list.banner.getVisibility());
        List<String> names = new ArrayList<>();
        // Rows after the title are all CampaignItems, so the cast holds only while the list is not
        // empty.
        for (AdapterItem row : rows.subList(1, rows.size())) {
            names.add(((CampaignItem) row).campaign.name);
        }
        // Welcome 15 begins in 2024, Summer 10% now in 2025: the code orders by begin date.
        assertEquals(List.of("Welcome 15", "Summer 10%"), names);

        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null for
        // every row.
        layOut(list.recyclerView);
        // Position 2 is the second campaign after the title row, which by the ordering above is
        // the summer campaign with id 11.
        list.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, ((Campaign) next.getSerializableExtra("campaign")).id);

        CampaignDetailActivity detail = Robolectric.buildActivity(CampaignDetailActivity.class, next).setup().get();
        // The whole Campaign travels in the intent here, so one idle pass is enough for the detail
        // to render it without a further server call.
        idle();
        assertEquals(View.GONE, detail.spinner.getVisibility());
        assertEquals("01 January 2025 - 31 December 2030", detail.campaignDates.getText().toString());
        assertEquals("Flights until October", detail.flightDates.getText().toString());
        // Robolectric keeps the HTML given to loadDataWithBaseURL, so the page text can be
        // searched directly.
        String page = shadowOf(detail.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Summer 10%"));
        assertTrue(page.contains("Ten percent off"));
        assertTrue(page.contains("Enter the code at payment."));
        assertTrue(page.contains("Valid on all flights booked in the app."));
        // No '$' character may survive anywhere in the generated HTML.
        assertFalse(page.contains("$"));
    }

    @Test
    public void emptyCampaignListShowsEmptyState() throws Exception {
        JsonArray campaigns = content("Campaigns");
        for (JsonElement c : campaigns) {
            // Only web campaigns are running: nothing is left for the app.
            c.getAsJsonObject().addProperty("code", c.getAsJsonObject().get("code").getAsString() + "_WEB");
        }

        CampaignsActivity list = Robolectric.buildActivity(CampaignsActivity.class).setup().get();
        waitFor(() -> list.spinner.getVisibility() == View.GONE);

        // Every campaign was filtered out, so only the title row is left.
        assertEquals(1, list.items.getAdapterItemCount());
        assertTrue(((CampaignTitleItem) list.items.getAdapterItem(0)).showHome);
        assertEquals(View.VISIBLE, list.banner.getVisibility());
        layOut(list.recyclerView);
        // The home button lives inside the title row's view, so the row needs a laid-out view
        // holder first.
        View home = list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home);
        assertEquals(View.VISIBLE, home.getVisibility());
        home.performClick();
        // Tapping home finishes the campaign list rather than starting another screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void failedCampaignListOffersTryAgain() throws Exception {
        // Binding port 0 makes the system pick a free port; once the socket closes nothing listens
        // there, so the request fails to connect.
        int deadPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // This overrides the address set in startServer for this test only; stopServer still stops
        // the running server.
        ApiConfig.setBaseUrl("http://127.0.0.1:" + deadPort + "/");
        BottomSheetShowListener.instance = null;

        CampaignsActivity list = Robolectric.buildActivity(CampaignsActivity.class).setup().get();
        waitFor(() -> list.spinner.getVisibility() == View.GONE);
        // A failed load leaves the adapter with no rows at all, not even the title.
        assertEquals(0, list.items.getAdapterItemCount());
        // ShadowAlertDialog records the most recently shown dialog, which must be the retry offer.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(list.getString(R.string.Try_again), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void newsListToDetail() throws Exception {
        JsonArray news = content("News");
        // News 21 gets two information entries, and both texts are expected in its detail page.
        byId(news, 21).add("informations", JsonParser.parseString(
                "[{\"type\":\"MAINVALUE\",\"value\":\"Twice a week from Antalya.\"},{\"type\":\"DESC\",\"value\":\"1 May\"}]"));
        // A web-only copy of news 22 under id 24, which the list must leave out.
        news.add(copy(byId(news, 22), 24, "Web news", "NEWS_WEB"));

        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        // The spinner is looked up by id because the test reads it from the activity's layout, not
        // from a field.
        View spinner = list.findViewById(R.id.spinner);
        waitFor(() -> spinner.getVisibility() == View.GONE);

        ItemAdapter rows = list.items;
        assertTrue(rows.getAdapterItem(0) instanceof NewsHeaderCell);
        // One header and two news items: of the server's news, only two pass the list's filters.
        assertEquals(3, rows.getAdapterItemCount());
        // By order number; the disabled and the web-only news are left out.
        assertEquals("Check in with the app", ((NewsCell) rows.getAdapterItem(1)).news.name);
        assertEquals("New route to Katowice", ((NewsCell) rows.getAdapterItem(2)).news.name);

        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        layOut(recyclerView);
        // Position 2 is the second news row, the Katowice route with id 21.
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, ((News) next.getSerializableExtra("news")).id);

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        idle();
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("New route to Katowice"));
        assertTrue(page.contains("Twice a week from Antalya."));
        assertTrue(page.contains("1 May"));
        assertFalse(page.contains("$"));
    }

    @Test
    public void bannerOpensTheCampaignItsLinkNames() throws Exception {
        // A bare Activity is enough to host the banner adapter and to record the activity the
        // banner starts.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = tapBanner(home, "en", "campaign/12");
        assertEquals(CampaignDetailActivity.class.getName(), next.getComponent().getClassName());
        // The banner link's trailing number becomes the int "id" extra, here 12 from
        // "campaign/12".
        assertEquals(12, next.getIntExtra("id", 0));

        // Only the id travels: the detail screen loads the campaign itself.
        CampaignDetailActivity detail = Robolectric.buildActivity(CampaignDetailActivity.class, next).setup().get();
        // The detail must fetch campaign 12 itself, so the test waits for both the loaded campaign
        // and the hidden spinner.
        waitFor(() -> detail.campaign != null && detail.spinner.getVisibility() == View.GONE);
        assertEquals("Welcome 15", detail.campaign.name);
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("One use per booking."));
    }

    @Test
    public void newsBannerOpensTheNewsOfTheAppLanguage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The Dutch link comes first, but the app speaks English.
        Intent next = tapBanner(home, "nl", "nieuws/21", "en", "news/22");
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(22, next.getIntExtra("id", 0));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.webView);
        // The news detail is judged loaded once its WebView has received HTML.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(22, detail.news.id);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Check in with the app"));
    }

    @Test
    public void announcementsListTheNotices() throws Exception {
        // The "announcement" extra switches the same list screen to notices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)
                .putExtra("announcement", true);
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        View spinner = list.findViewById(R.id.spinner);
        waitFor(() -> spinner.getVisibility() == View.GONE);

        // A header plus one notice.
        assertEquals(2, list.items.getAdapterItemCount());
        assertEquals("Travel advice", ((NewsCell) list.items.getAdapterItem(1)).news.name);
    }

    // --- helpers

    /** Binds one home banner with the given language/link pairs and taps it; the screen it starts. */
    private static Intent tapBanner(Activity home, String... languageAndLink) {
        // The banner is built in memory; only the screen it opens talks to the server.
        Banner banner = new Banner();
        banner.id = 7;
        banner.name = "Welcome";
        Banner.BannerPicture picture = new Banner.BannerPicture();
        picture.name = "banner-welcome.png";
        banner.pictures = new ArrayList<>(List.of(picture));
        banner.bannerDetailLanguages = new ArrayList<>();
        // Arguments are read two at a time, language then link, so an odd number of arguments
        // throws at i + 1.
        for (int i = 0; i < languageAndLink.length; i += 2) {
            Banner.BannerDetailLanguage link = new Banner.BannerDetailLanguage();
            link.languageCode = languageAndLink[i];
            link.redirectUrl = languageAndLink[i + 1];
            banner.bannerDetailLanguages.add(link);
        }
        BannerAdapter adapter = new BannerAdapter();
        adapter.context = home;
        // The adapter's language code is upper case while the links use lower case; the news
        // banner test expects the "en" link to be chosen.
        adapter.languageCode = "EN";
        adapter.banners = new ArrayList<>(List.of(banner));

        // The holder is created and bound by hand with a FrameLayout parent, so no RecyclerView is
        // needed to get a clickable banner.
        BannerViewHolder holder = (BannerViewHolder) adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.bannerImage.performClick();
        // Null when the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    private JsonArray content(String key) {
        return server.state().content.getAsJsonArray(key);
    }

    /**
     * Fails the test with an AssertionError when no item carries the id.
     */
    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no item " + id);
    }

    private static JsonObject copy(JsonObject item, int id, String name, String code) {
        // deepCopy keeps the new id, name and code off the original item, which stays in the
        // array.
        JsonObject copy = item.deepCopy();
        copy.addProperty("id", id);
        copy.addProperty("name", name);
        copy.addProperty("code", code);
        return copy;
    }

    private static void layOut(RecyclerView list) {
        // Exact 1080 by 4000 pixels, tall enough for every row the tests touch to get a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Idling runs whatever the layout pass posted before the caller looks for view holders.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (calls answer on I/O threads), 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 20 000 ms from now.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Each pass first runs queued main-thread work, so callbacks posted by I/O threads
            // take effect before the check.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            // The 50 ms pause lets the background threads move on, giving roughly 400 checks
            // before the deadline.
            Thread.sleep(50);
        }
    }
}
