/*
 * Runs one of many unrelated small jobs chosen by an integer kind, using three untyped object
 * slots whose roles are fixed for each kind. A caller fills the slots and kind through a
 * constructor and hands the runnable to a thread, handler or executor. run then casts the slots to
 * the types that kind expects, so a mismatched combination fails with a ClassCastException only
 * when the job runs. Some kinds go through private helpers: kind 2 calls a Callable and posts a
 * kind 1 runnable carrying the result to a Handler, kinds 3 and 4 replay lifecycle callbacks up to
 * a recorded stage, and kinds 5, 6 and 9 call the install referrer service, persist default event
 * parameters and filter events before dispatch. Other kinds cover measurement properties and app
 * instance ids, job completion, crash report pacing, in-app display, message center and session
 * stop requests, and a pager indicator.
 */
package tasks;

import app.extractor.AppServiceHost;
import app.extractor.ExtractorSessionStoreView;
import app.extractor.ServiceProvider;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.v1_2;

import async.CompletionSource;
import async.DispatchRunnable;

import callables.SessionCallable;

import callbacks.StopCallback;

import support.ScrollIndicatorView;
import support.InsiderSettingsStore;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.play.core.assetpacks.bh;
import com.jalmevel.corendonairlines.R;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderEvent;
import com.useinsider.insider.InsiderInappActivity;
import com.useinsider.insider.MessageCenterData;
import com.useinsider.insider.b1_2;
import com.useinsider.insider.c1_2;
import com.useinsider.insider.k1_2;
import com.useinsider.insider.m1_2;
import com.useinsider.insider.n0_2;
import com.useinsider.insider.t0_2;

import ees.EesSnapshot;

import fonts.ImageHolder;

import frames.FrameContentBinder;

import functions.ValueConsumer;

import helpers.InsiderHelper;

import ipc.BaseProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import jobs.JobRunner;

import lifecycle.LifecycleState;
import lifecycle.LifecycleStateHolder;

import maps.MessageDataMap;

import measurement.AppInstanceIdClient;
import measurement.AppLogger;
import measurement.AppMeasurementApp;
import measurement.AppMeasurementService;
import measurement.ConditionalProperty;
import measurement.ConsentType;
import measurement.EventBatch;
import measurement.EventBuilder;
import measurement.EventData;
import measurement.EventNameRules;
import measurement.EventParamsBundle;
import measurement.InstallReferrerConnection;
import measurement.InstallReferrerHelper;
import measurement.InstallReferrerRequest;
import measurement.LogMessage;
import measurement.MeasurementEngine;
import measurement.MeasurementHelper;
import measurement.MeasurementHost;
import measurement.MeasurementStore;
import measurement.ParamValueConverter;
import measurement.RequestInfo;
import measurement.UploadJobService;
import measurement.WarningLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import providers.LazyProvider;

import report.CrashReport;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import upload.ReportQueue;

import util.Checks;

import views.ViewAttachCallback;

/**
 * Runnable whose work is selected by {@link #kind}; the meaning of the three objects depends on the kind.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run and is the only mutable field; any value not matched by a case,
     * including negatives, falls to the default ScrollingPagerIndicator branch.
     */
    public int kind;
    /**
     * The slots have no fixed meaning: kind 1 treats source as a ValueConsumer and argument as its
     * value, while kind 18 treats owner as the ReportQueue, source as the CrashReport and argument
     * as the CompletionSource.
     */
    public  final Object owner;
    public  final Object source;
    public  final Object argument;

    /**
     * Main constructor, taking the slots in owner, source, argument order; callAndPost uses it to
     * build its kind 1 follow-up, and the ReportQueue constructor uses it for kind 18.
     */
    public TaskRunnable(Object owner, Object source, Object argument, int kind){
        this.kind=kind;
        this.owner=owner;
        this.source=source;
        this.argument=argument;
    }
    @Override
    public void run() {
        switch (kind) {
            case 0:
            {
                // Kind 0 hands the Typeface in argument to the callback stored on the ImageHolder,
                // and does nothing when no callback is set.
                ImageHolder holder = (ImageHolder) source;
                Typeface wrapper = (Typeface) argument;
                com.bumptech.glide.c_2 target = (com.bumptech.glide.c_2) holder.callback;
                if (target != null) {
                    target.M(wrapper);
                }
                break;
            }
            // Kind 1 delivers argument to the consumer in source; this is the runnable that
            // callAndPost posts back to a Handler.
            case 1:
            {
                ((ValueConsumer) source).accept(argument);
                break;
            }
            case 2:
            {
                // Kind 2 expects a Callable in source, a ValueConsumer in argument and a Handler
                // in owner.
                callAndPost();
                break;
            }
            case 3:
            {
                // Kind 3 replays lifecycle callbacks for a LifecycleState owner; kind 4 below does
                // the same for a LifecycleStateHolder.
                dispatchLifecycle();
                break;
            }
            case 4:
            {
                // Replays, in lifecycle order, each callback the owner's stage has passed: stage 1
                // gives onCreate only, stage 3 gives onCreate, onStart and onResume, stage 4 adds
                // onStop, and stage 0 replays nothing.
                LifecycleStateHolder state = (LifecycleStateHolder)owner;
                Object callback = source;
                if (state.stage > 0) {
                    LifecycleCallback delegate = (LifecycleCallback)callback;
                    Bundle bundle = state.savedState;
                    // The saved state is looked up under the key held in argument, so each
                    // callback gets its own sub-bundle; when the holder has no saved state,
                    // onCreate receives null.
                    delegate.onCreate((Bundle)(bundle != null ? bundle.getBundle((String) argument) : null));
                }

                if (((LifecycleStateHolder)owner).stage >= 2) {
                    ((LifecycleCallback)callback).onStart();
                }

                if (((LifecycleStateHolder)owner).stage >= 3) {
                    ((LifecycleCallback)callback).onResume();
                }

                if (((LifecycleStateHolder)owner).stage >= 4) {
                    ((LifecycleCallback)callback).onStop();
                }

                if (((LifecycleStateHolder)owner).stage >= 5) {
                    ((LifecycleCallback)callback).getClass();
                }

                break;
            }
            case 5:
            {
                // Kind 5 expects the InstallReferrerRequest in owner and the referrer service
                // binder in source.
                fetchInstallReferrer();
                break;
            }
            case 6:
            {
                // Kind 6 expects the parameter Bundle in owner, the MeasurementHelper in source
                // and the app id in argument.
                storeDefaultEventParams();
                break;
            }
            case 7:
            {
                MeasurementHelper helper = (MeasurementHelper) owner;
                // Kinds 7, 8 and 10 all call ensureStarted on the host before touching it.
                helper.host.ensureStarted();
                ConditionalProperty property = (ConditionalProperty) source;
                Object value = property.userProperty.value();
                RequestInfo request = (RequestInfo) argument;
                // A null user property value means removal, so the conditional property is cleared
                // instead of set; both calls carry the RequestInfo from argument.
                if (value == null) {
                    helper.host.clearConditionalProperty(property, request);
                } else {
                    helper.host.setConditionalProperty(property, request);
                }
                break;
            }
            case 8:
            {
                MeasurementHelper helper = (MeasurementHelper) owner;
                helper.host.ensureStarted();
                // Logs the EventData in source for the app whose identifier is in argument.
                helper.host.logEventForApp((EventData)source, (String)argument);
                break;
            }
            case 9:
            {
                // Kind 9 expects the MeasurementHelper in owner, the EventData in source and the
                // RequestInfo in argument.
                applyEventFilters();
                break;
            }
            case 10:
            {
                MeasurementHelper helper = (MeasurementHelper) owner;
                helper.host.ensureStarted();
                EventBatch userProperty = (EventBatch)source;
                RequestInfo request = (RequestInfo) argument;
                // As in kind 7, a null value clears the user property by its name and any other
                // value sets the whole EventBatch.
                if (userProperty.value() == null) {
                    helper.host.clearUserProperty(userProperty.name, request);
                } else {
                    helper.host.setUserProperty(userProperty, request);
                }
                break;
            }
            case 11:
            {
                // Kind 11 answers through the AtomicReference in source and holds its monitor, so
                // a thread waiting on that reference is woken by the notify in the finally block.
                AtomicReference reference = (AtomicReference)source;
                synchronized (reference) {
                    try {
                        // Without analytics storage consent the service is not asked: the stored
                        // id is wiped from both identity and settings and the reference is set to
                        // null.
                        if (((AppMeasurementService)owner).settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            AppInstanceIdClient client = ((AppMeasurementService)owner).service;
                            // With no service client the branch logs and returns, but finally
                            // still notifies, so a waiter is released with whatever the reference
                            // already held.
                            if (client == null) {
                                ((AppMeasurementService)owner).logger().error.log("Failed to get app instance id");
                                return;
                            }

                            Checks.checkNotNull((RequestInfo)argument);
                            ((AtomicReference)source).set(client.getAppInstanceId((RequestInfo)argument));
                            // The id is read back from the reference and stored only when
                            // non-null; refresh runs whether or not an id came back.
                            String appInstanceId = (String)((AtomicReference)source).get();
                            if (appInstanceId != null) {
                                ((AppMeasurementService)owner).identity().setAppInstanceId(appInstanceId);
                                ((AppMeasurementService)owner).settings().appInstanceId.set(appInstanceId);
                            }

                            ((AppMeasurementService)owner).refresh();
                            return;
                        }

                        ((AppMeasurementService)owner).logger().info.log("Analytics storage consent denied; will not get app instance id");
                        ((AppMeasurementService)owner).identity().setAppInstanceId(null);
                        ((AppMeasurementService)owner).settings().appInstanceId.set(null);
                        ((AtomicReference)source).set(null);
                    } catch (RemoteException e) {
                        ((AppMeasurementService)owner).logger().error.log("Failed to get app instance id", e);
                    } finally {
                        ((AtomicReference)source).notify();
                    }

                    return;
                }
            }
            case 12:
            {
                // Kind 12 does the same work as kind 11, but it reports through the sender with
                // the callback in argument instead of filling a shared reference.
                Object request = source;
                Object callback = argument;
                Object measurementService = owner;
                String appInstanceId = null;

                try {
                    // The client is asked only with analytics storage consent; otherwise the
                    // stored id is wiped from identity and settings and appInstanceId stays null.
                    if (((AppMeasurementService)measurementService).settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        AppInstanceIdClient client = ((AppMeasurementService)measurementService).service;
                        if (client != null) {
                            Checks.checkNotNull((RequestInfo)request);
                            appInstanceId = client.getAppInstanceId((RequestInfo)request);
                            if (appInstanceId != null) {
                                ((AppMeasurementService)measurementService).identity().setAppInstanceId(appInstanceId);
                                ((AppMeasurementService)measurementService).settings().appInstanceId.set(appInstanceId);
                            }

                            ((AppMeasurementService)measurementService).refresh();
                            return;
                        }

                        ((AppMeasurementService)measurementService).logger().error.log("Failed to get app instance id");
                        return;
                    }

                    ((AppMeasurementService)measurementService).logger().info.log("Analytics storage consent denied; will not get app instance id");
                    ((AppMeasurementService)measurementService).identity().setAppInstanceId(null);
                    ((AppMeasurementService)measurementService).settings().appInstanceId.set(null);
                } catch (RemoteException e) {
                    ((AppMeasurementService)measurementService).logger().error.log("Failed to get app instance id", e);
                    // After a RemoteException the assignment never completed, so finally still
                    // sends a null appInstanceId.
                    return;
                } finally {
                    // the result is always delivered, null when no id could be read
                    ((AppMeasurementService)measurementService).sender().sendResult(appInstanceId, (u0_2)callback);
                }


                break;
            }
            case 13:
            {
                // Kind 13 pushes the default event parameter Bundle in argument to the service
                // client, using the RequestInfo in source. A missing client or a RemoteException
                // is only logged, and the shown code makes no second attempt.
                AppMeasurementService measurementService = (AppMeasurementService) owner;
                AppInstanceIdClient client = measurementService.service;
                if (client == null) {
                    measurementService.logger().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    Checks.checkNotNull((RequestInfo) source);
                    client.setDefaultEventParameters((Bundle) argument, (RequestInfo) source);
                } catch (RemoteException e) {
                    measurementService.logger().error.log("Failed to send default event parameters to service", e);
                    return;
                }

                break;
            }
            case 14:
            {
                // Kind 14 receives the JobParameters of the upload job in owner; after logging, it
                // reports that job finished to the UploadJobService held by the JobRunner.
                JobRunner runner = (JobRunner) source;
                AppLogger logger = (AppLogger) argument;
                JobParameters parameters = (JobParameters) owner;
                runner.getClass();
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((UploadJobService) runner.service).onJobFinished(parameters);
                break;
            }
            case 15:
                if (((View) argument) != null) {
                    (((ViewAttachCallback) owner)).getClass();
                }
                break;
            case 16:
                (((FrameContentBinder) owner)).attach((View) source, (FrameLayout) argument);
                break;
            case 17:
            {
                // Kind 17 has the session store run a SessionCallable of kind 19 with the extras.
                // Only when that returns true does it post a kind 2 DispatchRunnable to the host
                // handler and call dispatch on the ServiceProvider obtained from the lazy
                // provider.
                AppServiceHost host = (AppServiceHost) source;
                Bundle extras = (Bundle) argument;
                bh task = (bh) owner;

                ExtractorSessionStoreView sessionStore = host.sessionStore;
                sessionStore.getClass();
                if (((Boolean) sessionStore.execute(new SessionCallable(sessionStore, 19, extras)))) {
                    host.handler.post(new DispatchRunnable(host, task, 2));
                    ((ServiceProvider) ((LazyProvider) host.serviceProvider).get()).dispatch();
                }
                break;
            }
            case 18:
            {
                // Kind 18 sends a crash report and resets the queue's counter to zero, then blocks
                // the running thread for a backoff delay.
                ReportQueue queue = (ReportQueue) owner;
                CrashReport report = (CrashReport) source;

                queue.sendReport(report, (CompletionSource) argument);
                ((AtomicInteger) queue.stats.counter).set(0);
                // The interval is milliseconds per report when rate counts reports per minute; the
                // delay scales it by base raised to the queue's exponent, capped at 3600000 ms,
                // one hour. Example: rate 1, base 2, exponent 3 gives 60000 × 8 = 480000 ms,
                // logged as "480.00 s".
                double interval = 60000.0D / queue.rate;
                double exponent = queue.exponent();
                double delay = Math.min((double) 3600000, Math.pow(queue.base, exponent) * interval);
                String message = "Delay for: " + String.format(Locale.US, "%.2f", new Object[]{delay / 1000.0D}) + " s for report: " + report.reportId;
                // Level 3 is Log.DEBUG, so the message is always built but is printed only when
                // debug logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, (Throwable) null);
                }
                try {
                    Thread.sleep((long) delay);
                } catch (InterruptedException e) {
                }
                break;
            }
            case 19:
                try {
                    // Kind 19 expects the in-app manager in owner, the in-app in source and the
                    // triggering event in argument; any exception is passed to the owner's p
                    // method.
                    com.useinsider.insider.m_2 inappManager = (com.useinsider.insider.m_2) owner;
                    InsiderSettingsStore settingsStore = inappManager.u;
                    t0_2 inapp = (t0_2) source;
                    SharedPreferences preferences = inappManager.B;
                    settingsStore.getClass();
                    String message;
                    String details;
                    // When the frequency cap stored in the preferences is not hit, only in-app
                    // types 1 and 3 open an activity, and only if canOpen allows it. Other types
                    // and a refused canOpen pass the event to the owner's x method and return
                    // without logging.
                    if (!InsiderSettingsStore.isCapped(inapp, preferences)) {
                        int inappType = ((t0_2) source).y;
                        if (inappType != 1 && inappType != 3) {
                            ((com.useinsider.insider.m_2) owner).x((InsiderEvent) argument);
                            return;
                        }

                        if (!((com.useinsider.insider.m_2) owner).u.canOpen(((com.useinsider.insider.m_2) owner).d)) {
                            ((com.useinsider.insider.m_2) owner).x((InsiderEvent) argument);
                            return;
                        }

                        b1_2.o(((com.useinsider.insider.m_2) owner).d, "triggered_event", (InsiderEvent) argument, true);
                        message = "Opened new activity for Inapp.";
                        details = "{ 'inapp_id': '" + ((t0_2) source).N.e + "', 'variant_id': '" + ((t0_2) source).N.c + "'}";
                    } else {
                        message = "InApp Frequency is capped.";
                        details = "{ 'inapp_id': '" + ((t0_2) source).N.e + "', 'variant_id': '" + ((t0_2) source).N.c + "'}";
                    }

                    // Both the opened and the capped outcome reach this log, each carrying the
                    // in-app and variant ids.
                    m1_2.b("inapp", message, details, "InappRunnable-run");
                } catch (Exception e) {
                    ((com.useinsider.insider.m_2) owner).p(e);
                }
                break;
            case 20:
                try {
                    // Kind 20 inflates a terms layout, loads the URL in source into its WebView
                    // and overlays the layout on the container in argument, with a close view
                    // styled by the font from b1_2.A.
                    InsiderInappActivity activity = (InsiderInappActivity) owner;
                    ViewGroup container = (ViewGroup) argument;
                    View termsLayout = LayoutInflater.from(activity.a).inflate(R.layout.ins_lay_xcv_terms_view, (ViewGroup) null);
                    WebView termsView = (WebView) termsLayout.findViewById(R.id.termsView);
                    termsView.setWebViewClient(new WebViewClient());
                    termsView.getSettings().setJavaScriptEnabled(true);
                    termsView.loadUrl((String) source);
                    TextView closeView = (TextView) termsLayout.findViewById(R.id.closeView);
                    Typeface iconFont = b1_2.A(activity.a);
                    closeView.setTextSize(18.0F);
                    closeView.setText("\ue802");
                    closeView.setTypeface(iconFont);
                    closeView.bringToFront();
                    closeView.setOnClickListener(new com.useinsider.insider.s_2(0, this));
                    container.addView(termsLayout);
                    // Inflating with a null root leaves the view without layout params; addView
                    // supplies the container's defaults, which this cast needs to be FrameLayout
                    // params, and only then is the top margin from b1_2.z applied.
                    ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) termsLayout.getLayoutParams();
                    layoutParams.setMargins(0, b1_2.z(container), 0, 0);
                    termsLayout.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    Insider.Instance.putException(e);
                }
                break;
            case 21:
                try {
                    // Kind 21 picks the endpoint through b1_2.f with three preference keys, posts
                    // the JSON body in source, and loads the reply into the MessageCenterData in
                    // argument.
                    n0_2 client = (n0_2) owner;
                    JSONObject body = (JSONObject) source;
                    String endpoint = b1_2.f((Context) client.c, "insider_custom_endpoint", "insider_custom_message_center", "insider_message_center");
                    String response = b1_2.h(endpoint, body, (Context) client.c, false, com.useinsider.insider.j0_2.MESSAGE_CENTER);
                    // A null or empty reply becomes "[]", so parsing yields an empty array and the
                    // data is loaded with no messages, where JSONArray would otherwise throw on
                    // blank input.
                    if (response == null || response.length() == 0) {
                        response = "[]";
                    }

                    ((MessageCenterData) argument).loadMessageCenterData(new JSONArray(response));
                    m1_2.g("message_center", "Message center data received.", body, "RequestUtils-getMessageCenterData");
                    k1_2.C(com.useinsider.insider.g0_2.getMessageCenterDataResponse, 4, response);
                } catch (Exception e) {
                    Insider.Instance.putException(e);
                }
                break;
            case 22:
                try {
                    // Kind 22 posts the session stop body in source. The callback in argument is
                    // optional; when present it is cast to StopCallback, and its client's b is
                    // called with its payload.
                    n0_2 client = (n0_2) owner;
                    b1_2.h(b1_2.f((Context) client.c, "insider_custom_endpoint", "insider_session_custom_stop", "insider_session_stop"), (JSONObject) source, (Context) client.c, true, com.useinsider.insider.j0_2.STOP);
                    c1_2 callback = (c1_2) argument;
                    if (callback != null) {
                        StopCallback stopCallback = (StopCallback) callback;
                        ((n0_2) stopCallback.client).b((String) stopCallback.payload);
                    }
                } catch (Exception exception) {
                    Insider.Instance.putException(exception);
                }
                break;
            default:
                // Every kind not matched above lands here and is handled as a
                // ScrollingPagerIndicator task using source and the ScrollIndicatorView in
                // argument.
                ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) owner;
                indicator.A = -1;
                indicator.b(source, (ScrollIndicatorView) argument);
                break;
        }

    }

    /**
     * Takes the objects in source, argument, owner order; {@code order} only tells this overload apart.
     */
    public TaskRunnable(Object source, Object argument, Object owner, int kind, int order) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Builds a kind 18 task with the queue as owner, the report as source and the completion as
     * argument.
     */
    public TaskRunnable(ReportQueue queue, CrashReport report, CompletionSource completion) {
        this(queue, report, completion, 18);
    }

    /**
     * Runs the Callable in source on the current thread, then posts a kind 1 runnable to the
     * Handler in owner. That runnable's source is the consumer and its argument the result, so the
     * consumer runs on the handler's thread; if call throws, the exception is dropped and the
     * consumer receives null.
     */
    private void callAndPost() {
        Object result = null;

        try {
            result = ((Callable) source).call();
        } catch (Exception e) {
        }

        ValueConsumer consumer = (ValueConsumer) argument;
        ((Handler) owner).post(new TaskRunnable(this, consumer, result, 1));
    }

    private final void dispatchLifecycle() {
        // Same replay as kind 4, driven by a LifecycleState, with the saved sub-bundle keyed by
        // argument; the callback receives the sequence the owner has gone through up to its
        // current stage.
        if (((LifecycleState) owner).stage > 0) {
            Object target = source;
            LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
            LifecycleState state = (LifecycleState) owner;
            Bundle saved = state.savedState;
            lifecycleCallback.onCreate((Bundle) (saved != null ? saved.getBundle((String) argument) : null));
        }

        if (((LifecycleState) owner).stage >= 2) {
            ((LifecycleCallback) source).onStart();
        }

        if (((LifecycleState) owner).stage >= 3) {
            ((LifecycleCallback) source).onResume();
        }

        if (((LifecycleState) owner).stage >= 4) {
            ((LifecycleCallback) source).onStop();
        }

        if (((LifecycleState) owner).stage >= 5) {
            ((LifecycleCallback) source).getClass();
        }

    }

    private final void fetchInstallReferrer() {
        InstallReferrerRequest request = (InstallReferrerRequest) owner;
        InstallReferrerHelper helper = request.helper;
        String packageName = request.packageName;
        i0_2 referrerService = (i0_2) source;
        AppMeasurementApp app = helper.app;
        InstallReferrerConnection scheduler = app.scheduler;
        // Both scheduler checks require this to run on the scheduler thread.
        AppMeasurementApp.checkInitialized(scheduler);
        scheduler.checkOnThread();
        AppLogger logger = app.logger;
        // With a bound service, the package name is put in a Bundle, written into a parcel and
        // sent as transaction code 1, and the reply Bundle is read before its parcel is recycled.
        // A null reply, an exception or an unbound service is each logged.
        if (referrerService != null) {
            Bundle bundle = new Bundle();
            bundle.putString("package_name", packageName);
            try {
                BaseProxy proxy = (k0_2) referrerService;
                Parcel data = proxy.obtainData();
                g0_2.c(data, bundle);
                Parcel reply = proxy.transact(data, 1);
                Bundle response = (Bundle) g0_2.a(reply, Bundle.CREATOR);
                reply.recycle();
                if (response == null) {
                    AppMeasurementApp.checkInitialized(logger);
                    logger.error.log("Install Referrer Service returned a null response");
                }
            } catch (Exception e) {
                AppMeasurementApp.checkInitialized(logger);
                String message = e.getMessage();
                logger.error.log("Exception occurred while retrieving the Install Referrer", message);
            }
        } else {
            AppMeasurementApp.checkInitialized(logger);
            logger.warning.log("Attempting to use Install Referrer Service while it is not initialized");
        }
        InstallReferrerConnection clientScheduler = helper.app.scheduler;
        AppMeasurementApp.checkInitialized(clientScheduler);
        clientScheduler.checkOnThread();
        throw new IllegalStateException("Unexpected call on client side");
    }

    private final void storeDefaultEventParams() {
        MeasurementHelper helper = (MeasurementHelper) source;
        String appId = (String) argument;
        // Needs the store's worker thread and a started store. The Bundle in owner is copied, so
        // pruning entries below leaves the caller's Bundle as it was.
        Bundle params = (Bundle) owner;
        MeasurementStore store = helper.host.store;
        MeasurementHost.ensureInitialized(store);
        store.checkOnWorker();
        store.checkStarted();
        AppMeasurementApp app = (AppMeasurementApp) store.app;
        Checks.checkNotEmpty(appId);
        Checks.checkNotEmpty("dep");
        TextUtils.isEmpty("");
        EventParamsBundle paramsBundle;
        // A null or empty Bundle is still stored, as an empty parameter set, rather than skipped.
        if (params != null && !params.isEmpty()) {
            Bundle copy = new Bundle(params);
            Iterator<String> keys = copy.keySet().iterator();

            while (keys.hasNext()) {
                String key = keys.next();
                // Null keys are dropped with an error, and values the converter turns into null
                // are dropped with a warning naming the formatted param; the remaining values are
                // written back in converted form.
                if (key == null) {
                    AppLogger logger = app.logger;
                    AppMeasurementApp.checkInitialized(logger);
                    logger.error.log("Param name can't be null");
                    keys.remove();
                } else {
                    ParamValueConverter converter = app.converter;
                    AppMeasurementApp.checkPresent(converter);
                    Object value = converter.convertValue(key, copy.get(key));
                    if (value == null) {
                        AppLogger logger = app.logger;
                        AppMeasurementApp.checkInitialized(logger);
                        String paramName = app.nameFormatter.formatParamName(key);
                        logger.warning.log("Param value can't be null", paramName);
                        keys.remove();
                    } else {
                        ParamValueConverter valueConverter = app.converter;
                        AppMeasurementApp.checkPresent(valueConverter);
                        valueConverter.putValue(copy, key, value);
                    }
                }
            }

            paramsBundle = new EventParamsBundle(copy);
        } else {
            paramsBundle = new EventParamsBundle(new Bundle());
        }

        EventBuilder eventBuilder = store.eventBuilder();
        // Each surviving key becomes a parameter entry whose value is set through the
        // EventBuilder, and the finished message is serialized to the bytes stored below.
        g3_2 paramsBuilder = h3_2.E();
        paramsBuilder.e();
        h3_2.B(0L, (h3_2) paramsBuilder.b);
        v1_2 keyIterator = new v1_2(paramsBundle);

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            k3_2 paramBuilder = l3_2.F();
            paramBuilder.h(key);
            Object value = paramsBundle.bundle.get(key);
            Checks.checkNotNull(value);
            eventBuilder.setParamValue(paramBuilder, value);
            paramsBuilder.g(paramBuilder);
        }

        byte[] data = ((h3_2) paramsBuilder.c()).c();
        AppLogger logger = store.logger();
        String formattedAppId = store.formatter().formatAppId(appId);
        Integer size = data.length;
        logger.verbose.log(formattedAppId, size, "Saving default event parameters, appId, data size");
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("parameters", data);

        try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a
            // unique key is replaced rather than rejected. A -1 result still marks a failed
            // insert, and it is logged with the wrapped app id, as is an SQLiteException.
            if (store.database().insertWithOnConflict("default_event_params", (String) null, values, 5) == -1L) {
                store.logger().error.log("Failed to insert default event parameters (got -1). appId", AppLogger.wrapAppId(appId));
            }
        } catch (SQLiteException e) {
            AppLogger errorLogger = store.logger();
            LogMessage wrappedAppId = AppLogger.wrapAppId(appId);
            errorLogger.error.log(wrappedAppId, e, "Error storing default event parameters. appId");
        }

    }

    private final void applyEventFilters() {
        MeasurementHelper helper = (MeasurementHelper) owner;
        EventData event = (EventData) source;
        helper.getClass();
        if ("_cmp".equals(event.name)) {
            EventParamsBundle params = event.params;
            if (params != null) {
                BaseBundle bundle = params.bundle;
                if (bundle.size() != 0) {
                    String campaignSource = bundle.getString("_cis");
                    // campaign events raised by the install referrer are renamed so they are not counted twice
                    if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                        AppLogger logger = helper.host.logger();
                        String description = event.toString();
                        logger.debug.log("Event has been filtered ", description);
                        event = new EventData("_cmpx", event.params, event.origin, event.timestamp);
                    }
                }
            }
        }

        // From here the event may be the renamed copy. It goes to the evaluator only when the
        // request has an app id and the engine holds a config for that id whose r() is non-zero;
        // otherwise it is dispatched unchanged at the end.
        String eventName = event.name;
        RequestInfo request = (RequestInfo) argument;
        MeasurementHost host = helper.host;
        MeasurementEngine engine = host.engine;
        EventBuilder eventBuilder = host.eventBuilder;
        MeasurementHost.ensureInitialized(engine);
        String appId = request.appId;
        if (!TextUtils.isEmpty(appId)) {
            MessageDataMap configs = engine.configs;
            w_2 evaluator = null;
            r2_2 config = (r2_2) configs.getOrDefault(appId, null);
            if (config != null && config.r() != 0) {
                WarningLogger verbose = host.logger().verbose;
                String configAppId = request.appId;
                verbose.log("EES config found for", configAppId);
                MeasurementEngine currentEngine = host.engine;
                MeasurementHost.ensureInitialized(currentEngine);
                if (!TextUtils.isEmpty(configAppId)) {
                    evaluator = (w_2) currentEngine.evaluatorCache.get(configAppId);
                }

                // Without a cached evaluator for the app id, the event is dispatched unchanged.
                if (evaluator == null) {
                    host.logger().verbose.log("EES not loaded for", configAppId);
                    helper.dispatchEvent(event, request);
                    return;
                }

                applied:
                {
                    try {
                        MeasurementHost.ensureInitialized(eventBuilder);
                        // The params become a map, and the name is mapped through the
                        // EventNameRules tables, falling back to the original when no mapping is
                        // returned. When b accepts the resulting event, the labeled block is left
                        // to apply the evaluator's results.
                        HashMap map = EventBuilder.toMap(event.params.toBundle(), true);
                        String mappedName = InsiderHelper.mapName(eventName, EventNameRules.sourceNames, EventNameRules.targetNames);
                        String evaluatedName = mappedName == null ? eventName : mappedName;
                        if (evaluator.b(new com.google.android.gms.internal.measurement.c_2(map, evaluatedName, event.timestamp))) {
                            break applied;
                        }
                    } catch (j0_2 e) {
                        AppLogger logger = host.logger();
                        String logAppId = request.logAppId;
                        logger.error.log(logAppId, eventName, "EES error. appId, eventName");
                    }

                    host.logger().verbose.log("EES was not applied to event", eventName);
                    helper.dispatchEvent(event, request);
                    return;
                }

                // The evaluator's snapshot holds the original and the current event. If they
                // differ, the edited event is dispatched in place of the original, so exactly one
                // of the two goes out.
                EesSnapshot snapshot = evaluator.c;
                boolean edited = !((com.google.android.gms.internal.measurement.c_2) snapshot.current)
                        .equals((com.google.android.gms.internal.measurement.c_2) snapshot.original);
                EesSnapshot result = evaluator.c;
                if (edited) {
                    host.logger().verbose.log("EES edited event", eventName);
                    MeasurementHost.ensureInitialized(eventBuilder);
                    helper.dispatchEvent(EventBuilder.toEventData((com.google.android.gms.internal.measurement.c_2) result.current), request);
                } else {
                    helper.dispatchEvent(event, request);
                }

                // Events created during evaluation are each converted and dispatched after the
                // main event, with the same RequestInfo.
                if (!((List) evaluator.c.created).isEmpty()) {
                    for (com.google.android.gms.internal.measurement.c_2 created : (List<com.google.android.gms.internal.measurement.c_2>) result.created) {
                        AppLogger logger = host.logger();
                        String createdName = created.a;
                        logger.verbose.log("EES logging created event", createdName);
                        MeasurementHost.ensureInitialized(eventBuilder);
                        helper.dispatchEvent(EventBuilder.toEventData(created), request);
                    }
                }

                return;
            }
        }

        helper.dispatchEvent(event, request);
    }
}
