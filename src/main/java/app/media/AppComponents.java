/*
 * Implements many single-method callback and factory interfaces in one class, and an int mode,
 * fixed at construction, picks which behaviour several of these methods produce, so the same type
 * can serve as different loaders, collection factories, time queries or media sources. Media
 * helpers open ParcelFileDescriptor or AssetFileDescriptor sources and hand them to
 * MediaMetadataRetriever or MediaExtractor. Static fields hold an Insider SDK session, user and
 * Context, which one constructor sets and getInsiderData reads. The remaining methods build
 * configuration objects, executors, permission comparisons and adapter change notifications.
 */
package app.media;

import app.activity.ActivityCallback;
import app.analytics.AnalyticsLogger;
import app.bytes.BufferTools;
import app.collections.CollectionFactory;
import app.decoder.BytesResource;
import app.decoder.MediaInitializer;
import app.dialog.TaggedDelegate;
import app.engine.CachedResource;
import app.engine.DateFilter;
import app.errors.ThrowableHandler;
import app.executors.ExecutorTracker;
import app.executors.SharedValues;
import app.extractor.ExtractorHandle;
import app.extractor.UpdateListenerThreadFactory;
import app.factory.ObjectFactory;
import app.frames.FrameDecoder;
import app.gif.AnimatedImage;
import app.lifecycle.OwnerHolder;
import app.lifecycle.StateOwner;
import app.model.DelegatingLoader;
import app.model.FileOpener;
import app.model.Loader;
import app.model.LoaderFactory;
import app.model.LoaderRegistry;
import app.model.RemoteUrl;
import app.model.StreamLoader;
import app.model.UriLoader;
import app.modules.StatusComparator;
import app.modules.StatusProvider;
import app.modules.StatusReader;
import app.options.LoadOptions;
import app.providers.InstanceProvider;
import adapter.RowAdapter;
import app.rows.RowCallback;
import app.services.Supplier2;
import app.session.SessionLimits;
import app.settings.AppSettings;
import app.settings.SettingsJsonParser;
import app.slices.ArraySlice;
import app.state.StateHolder;
import app.support.DialogCallback;
import app.tasks2.Continuation;
import app.tasks2.OnSuccessListener;
import app.temporal.TimeAccessor;
import app.temporal.TimeField;
import app.temporal.TimeQueries;
import app.temporal.TimeQuery;
import app.transcode.ResourceConverter;
import app.util.InsiderHelper;
import app.versions.ComparisonResult;
import app.zone.OffsetQuery;
import app.zone.TimeOfDay;
import app.zone.Zone;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderProduct;
import com.useinsider.insider.InsiderUser;
import com.useinsider.insider.a0_2;
import com.useinsider.insider.b1_2;
import com.useinsider.insider.g0_2;
import com.useinsider.insider.k1_2;
import com.useinsider.insider.w0_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Many overrides switch on mode, so the constructor used decides which branch each call takes, and
 * one object is expected to be used only through the interface its mode was chosen for.
 */
public final class AppComponents implements ResourceConverter, LoaderFactory, FileOpener, MediaInitializer, ThrowableHandler, InstanceProvider, DialogCallback, TimeQuery, Supplier2, ActivityCallback, StatusProvider, StatusComparator, ObjectFactory, Continuation, SettingsJsonParser, CollectionFactory, RowCallback, w0_2, OnSuccessListener {
    /**
     * These static fields are shared by every instance, so each construction through the session
     * constructor overwrites them for all callers.
     */
    public static AppComponents instance;
    public static a0_2 insiderSession;
    public static InsiderUser insiderUser;
    public static InsiderProduct insiderProduct;
    public static Context appContext;
    /**
     * Defaults to 6 in the no-argument constructor, which takes every default branch below.
     */
    public int mode;
    public AppComponents() {
        mode = 6;
    }
    /**
     * Returns an empty JSONObject when the session or user is not yet set or when any step fails;
     * errors inside the inner block go to the session's own handler, and any others go to
     * Insider.Instance.putException.
     */
    public static JSONObject getInsiderData() {
        try {
            a0_2 insiderSession;
            InsiderUser insiderUser;
            if ((insiderSession = AppComponents.insiderSession) != null && (insiderUser = AppComponents.insiderUser) != null) {
                String insiderId = insiderUser.getInsiderID();
                try {
                    // Works on a ConcurrentHashMap copy of the session map rather than the map
                    // itself; a null key or value in the source makes this constructor throw,
                    // which the inner catch handles.
                    ConcurrentHashMap insiderParameters = new ConcurrentHashMap<>(insiderSession.m);
                    insiderSession.j(insiderId, insiderParameters);
                    insiderSession.o();
                    a0_2.k(insiderParameters);
                    return b1_2.F(insiderParameters);
                } catch (Exception insiderEx) {
                    insiderSession.h(insiderEx);
                }
            } 

                return new JSONObject();
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return new JSONObject();
        }
    }
    public static OwnerHolder createOwnerHolder(StateOwner owner) {
        InsiderHelper.checkNotNull("owner", owner);
        return new OwnerHolder(owner);
    }
    /**
     * Builds settings that end one hour after the current time, for example now plus 3,600,000 ms;
     * the final argument 4 * 15 evaluates to 60.
     */
    public static AppSettings createRetryPolicy(AppComponents appComponent) {
        SessionLimits configArgs = new SessionLimits(8);
        DateFilter dateRange = new DateFilter(true, false, false);
        // Calling getClass makes a null argument fail here with a NullPointerException before any
        // settings are built.
        appComponent.getClass();
        long endTime = System.currentTimeMillis() + 3600 * 1000;
        return new AppSettings(endTime, configArgs, dateRange, 10.0, 1.2, 4 * 15);
    }
    @Override
    public Object createExecutor() {
        switch (mode) {
            case 10:
                return new ExtractorHandle();
        }
        ExecutorService executorService = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.INSTANCE);
        ExecutorTracker.track(executorService);
        return executorService;
    }
    @Override
    public Class getParcelFileDescriptorClass() {
        return ParcelFileDescriptor.class;
    }
    @Override
    public void closeResource(Object obj) throws IOException {
        ((ParcelFileDescriptor)obj).close();
    }
    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        k1_2.C(g0_2.addGeofencesToClient, 4);
        k1_2.f = true;
    }
    @Override
    public void onNegative() {
        switch (mode) {
            default:
                AnalyticsLogger.record();
                return;
            case 0:
            case 1:
        }
        AnalyticsLogger.record();
    }
    @Override
    public AppSettings createConfig(AppComponents appComponent, JSONObject jsonObject) {
        AppComponents appComponent2 = appComponent;
        return createRetryPolicy(appComponent2);
    }
    @Override
    public ComparisonResult compareResults(Context context, String permission, StatusProvider provider) {
        switch (mode) {
            default: {
                ComparisonResult result = new ComparisonResult();
                result.status = provider.getPermissionStatus(context, permission);
                result.state = provider.getPermissionState(context, permission, true);
                result.outcome = -1;
                if (result.status == 0 && result.state == 0) {
                    result.outcome = 0;
                } else if (result.state >= result.status) {
                    result.outcome = 1;
                }
                return result;
            }
            // Mode 5 reads only the state, passing false for the checker flag, and maps any
            // nonzero state to 1 and zero to 0.
            case 5: {
                ComparisonResult result = new ComparisonResult();
                result.state = provider.getPermissionState(context, permission, false);
                result.outcome = result.state != 0 ? 1 : 0;
                return result;
            }
        }
    }
    @Override
    public Object get() {
        switch (mode) {
            default:
                return new StateHolder(0);
            case 2:
                return SharedValues.DEFAULT;
        }
    }
    @Override
    public int getPermissionStatus(Context context, String permission) {
        return StatusReader.readStatus(context, permission);
    }
    @Override
    public void onAttach(Activity activity) {

    }
    @Override
    public CachedResource readBytes(CachedResource input, LoadOptions options) {
        // Expects the resource to hold an AnimatedImage whose frame loader uses a FrameDecoder;
        // any other content fails at these casts.
        FrameDecoder wrappedBuffer = (FrameDecoder) ((AnimatedImage) input.get()).state.frameLoader.decoder;
        ByteBuffer charBuffer = wrappedBuffer.rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = BufferTools.BUFFER_REF;
        ArraySlice bArray;
        if (!charBuffer.isReadOnly() && charBuffer.hasArray()) {
            bArray = new ArraySlice(charBuffer.array(), charBuffer.arrayOffset(), charBuffer.limit());
        } else {
            bArray = null;
        }
        byte[] result;
        // A backing array is returned as-is only when the slice starts at 0 and spans the whole
        // array; otherwise limit bytes from position 0 are copied into a new array, on a separate
        // read-only view so the shared buffer's position stays unchanged.
        if (bArray != null && bArray.offset == 0 && bArray.limit == ((byte[]) bArray.data).length) {
            result = charBuffer.array();
        } else {
            ByteBuffer charBuffer2 = charBuffer.asReadOnlyBuffer();
            result = new byte[charBuffer2.limit()];
            ((Buffer) charBuffer2).position(0);
            charBuffer2.get(result);
        }
        return new BytesResource(result);
    }
    @Override
    public void logError(Throwable throwable) {
        // Level 6 is Log.ERROR, so the throwable is logged under the GlideExecutor tag only when
        // that tag is loggable at error level.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }
    @Override
    public void onPositive() {
        switch (mode) {
            default:
                AnalyticsLogger.record();
                return;
            case 0:
            case 1:
        }
        AnalyticsLogger.record();
    }
    @Override
    public Object openFileDescriptor(File file) throws FileNotFoundException {
        // 268435456 is the value of ParcelFileDescriptor.MODE_READ_ONLY, so the descriptor is
        // opened read-only.
        return ParcelFileDescriptor.open(file, 268435456);
    }
    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object obj) {
        switch (mode) {
            default:
                retriever.setDataSource(((ParcelFileDescriptor)obj).getFileDescriptor());
                return;
            case 25:
                AssetFileDescriptor assetFd = (AssetFileDescriptor) obj;
                retriever.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
                return;
        }
    }
    public AppComponents(int mode) {
        this.mode = mode;
    }
    public AppComponents(int mode, int j) {
        this.mode = mode;
    }
    /**
     * Fills the shared static Insider fields that getInsiderData later reads, and sets mode 29.
     */
    public AppComponents(a0_2 session, InsiderUser user, Context context) {
        mode = 29;
        insiderSession = session;
        insiderUser = user;
        appContext = context;
    }
    /**
     * Delegates to mode 25, the AssetFileDescriptor branch of the media source methods.
     */
    public AppComponents(Object obj) {
        this(25);
    }
    @Override
    public void a() {
        try {
            Insider.Instance.tagEvent("homepage_view").build();
            k1_2.C(g0_2.visitHomepage, 4);
        } catch (Exception insiderEx) {
            Insider.Instance.putException(insiderEx);
        }
    }
    @Override
    public Object createCollection() {
        switch (mode) {
            default:
                return new LinkedHashMap();
            case 22:
                return new LinkedHashSet();
            case 23:
                return new ConcurrentSkipListMap();
        }
    }
    @Override
    public Object queryTimeValue(TimeAccessor field) {
        OffsetQuery nanOftemporalAccessor = TimeQueries.FALLBACK;
        AppComponents dayOfWeektemporalAccessor = TimeQueries.PRIMARY;
        switch (mode) {
            case 1:
                return (Zone) field.query(this);
            case 2:
                Zone dayOfWeek = (Zone) field.query(dayOfWeektemporalAccessor);
                return (dayOfWeek != null) ? dayOfWeek : (Zone) field.query(nanOftemporalAccessor);
            default:
                // nanoOfDay
                TimeField nanoField = TimeField.NANO_OF_DAY;
                TimeOfDay timeOfDay;
                if (field.isSupported(nanoField)) {
                    long nanoOfDay = field.getLong(nanoField);
                    TimeOfDay[] hours = TimeOfDay.HOURS;
                    // Rejects values outside the field's valid range before they are split, so the
                    // hour index into HOURS stays in range.
                    nanoField.checkValid(nanoOfDay);
                    // split into hour, minute, second and nano; whole hours reuse the cached instances
                    int hour = (int) (nanoOfDay / 3600000000000L);
                    long afterHours = nanoOfDay - hour * 3600000000000L;
                    int minute = (int) (afterHours / 60000000000L);
                    long afterMinutes = afterHours - minute * 60000000000L;
                    int second = (int) (afterMinutes / 1000000000L);
                    int nano = (int) (afterMinutes - second * 1000000000L);
                    // For example, 3,723,000,000,005 splits into hour 1, minute 2, second 3 and
                    // nano 5, giving a new instance, whereas 7,200,000,000,000 has only whole
                    // hours and returns the cached hours[2].
                    timeOfDay = (minute | second | nano) == 0 ? hours[hour] : new TimeOfDay(hour, minute, second, nano);
                } else {
                    timeOfDay = null;
                }
                return timeOfDay;
        }
    }
    @Override
    public Loader createModelLoader(LoaderRegistry multiModelLoaderFactory) {
        switch (mode) {
            case 21:
                return new DelegatingLoader(0, new TaggedDelegate(15, this));
            case 23:
                return new UriLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            default:
                return new StreamLoader(multiModelLoaderFactory.build(RemoteUrl.class, InputStream.class));
        }
    }
    @Override
    public Object then(Task task) {
        if(!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
    @Override
    public Object get2() {
        return new ArrayList();
    }
    @Override
    public int getPermissionState(Context context, String permission, boolean usePermissionCheckerManager) {
        return StatusReader.readState(context, permission, usePermissionCheckerManager);
    }
    @Override
    public void setExtractorSource(MediaExtractor extractor, Object obj) throws IOException {
        switch (mode) {
            default:
                extractor.setDataSource(((ParcelFileDescriptor)obj).getFileDescriptor());
                return;
            case 25:
                AssetFileDescriptor assetFd = (AssetFileDescriptor) obj;
                extractor.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
                return;
        }
    }
    /**
     * payload is used as the start position of the range; with payload 10, growing from 3 to 5
     * items changes 10 to 12 and inserts 2 at 13, and shrinking from 5 to 2 changes 10 to 11 and
     * removes 3 at 12.
     */
    public void dispatchRangeChange(RowAdapter adapter, int itemCount, int itemCountBefore, int payload) {
        if (itemCount > itemCountBefore) {
            if (itemCountBefore > 0) {
                adapter.notifyRangeChanged(payload, itemCountBefore, null);
            }
            adapter.notifyRangeInserted(payload + itemCountBefore, itemCount - itemCountBefore);
        } else if (itemCount > 0) {
            adapter.notifyRangeChanged(payload, itemCount, null);
            if (itemCount < itemCountBefore) {
                adapter.notifyRangeRemoved(payload + itemCount, itemCountBefore - itemCount);
            }
        } else if (itemCount == 0) {
            adapter.notifyRangeRemoved(payload, itemCountBefore);
        } else {
            adapter.notifyChanged();
        }
    }
}
