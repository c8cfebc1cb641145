/*
 * Bundles several unrelated small adapters into one class. An int type and an untyped target, both
 * set by the constructors, decide the role of an instance. Each method casts target to the class
 * its role needs, so calling a method that does not fit the constructor used fails with a
 * ClassCastException. Roles include a Retrofit converter that wraps results in Optional, a dialog
 * callback that finishes one of several screens, a completion handle for a TaskImpl, and a
 * protobuf field writer over a CodedOutputStream. Others turn a Firebase trace into its message,
 * hand out ids to adapter cells, perform a swipe-dismiss accessibility action and match
 * phone-number patterns through a regex cache.
 */
package common2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import accessibility.ViewAction;

import adapter.AdapterItem;
import adapter.DataUtils;

import analytics.EventConnector;
import analytics.EventConnectorImpl;

import api.ApiConfig;
import api.ApiService;

import cells.BaseCell;


import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;
import io.michaelrocks.libphonenumber.android.Phonemetadata;
import io.michaelrocks.libphonenumber.android.internal.RegexCache;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.ui.activities.booking.NameChangeActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;

import app.support.DialogCallback;

import events.EventSource;

import okhttp3.ResponseBody;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;


import listeners.CallbackListener;

import menu.IndexMapper;

import model.ActionTarget;


import retrofit2.Converter;



import app.tasks2.SuccessContinuation;
import app.tasks2.TaskImpl;

import viewcompat.ViewRegistry;

public final class ActivityErrorAction implements ViewAction, SuccessContinuation, EventSource, IndexMapper, CallbackListener, DialogCallback, DataUtils, Converter {
    /**
     * Role selector read by onNegative and toString; the other methods ignore it and rely only on
     * what target holds.
     */
    public int type;
    /**
     * Object the current role works on; methods cast it without checking, so its class must match
     * the role chosen at construction.
     */
    public Object target;

    /**
     * Delegates to the converter held in target and wraps its result in Optional, so a null result
     * becomes Optional.empty() rather than null.
     */
    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        Converter converter = (Converter) target;
        Object converted = converter.convert(responseBody);
        return Optional.ofNullable(converted);
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // Forwards the bundle to the connector in target under a fixed origin string and event
        // name.
        EventConnectorImpl connector = (EventConnectorImpl) ((EventConnector) target);
        connector.logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onNegative() {
        // Type 15 to 18 each map to one activity; any other type falls through to
        // ServicesActivity, so a target of another class there throws ClassCastException.
        switch (this.type) {
            case 15:
                ((NameChangeActivity) target).finish();
                break;
            case 16:
                ((ReservationsActivity) target).finish();
                break;
            case 17:
                ((PaymentActivity) target).finish();
                break;
            case 18:
                ((ReservationDetailActivity) target).finish();
                break;
            default:
                ((ServicesActivity) target).finish();
                break;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((NavigationView) target).getClass();
        // Returning false leaves the selection unconsumed; the line above only null-checks target.
        return false;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void notifyMenuChanged(MenuBuilder menu) {
    }

    /**
     * Completes the TaskImpl in target with a failure. The complete flag is checked and set under
     * the task's lock, so whichever of setResult or setException runs first wins and later calls
     * return without effect. Listeners are flushed after the lock is released, so their callbacks
     * never run while holding it.
     */
    public final void setException(Exception e) {
        TaskImpl pendingResult = (TaskImpl) this.target;
        Object obj;
        obj = pendingResult.lock;
        synchronized (obj) {
            if (pendingResult.complete) {
                return;
            }
            pendingResult.complete = true;
            pendingResult.exception = e;
        }
        pendingResult.listenerQueue.flush(pendingResult);
    }

    /**
     * Same first-completion-wins rule as setException, storing obj as the result; a null value is
     * stored as is.
     */
    public final void setResult(Object obj) {
        TaskImpl pendingResult = (TaskImpl) this.target;
        Object obj2;
        obj2 = pendingResult.lock;
        synchronized (obj2) {
            if (pendingResult.complete) {
                return;
            }
            pendingResult.complete = true;
            pendingResult.result = obj;
        }
        pendingResult.listenerQueue.flush(pendingResult);
    }

    @Override
    public final String toString() {
        // Type 12 comes from the Field constructor, so the field's own text is shown; other roles
        // use Object's default.
        switch (this.type) {
            case 12:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final TaskImpl createTask(Object obj) {
        // The cast accepts only null, since Void has no instances; the returned task is already
        // completed with Boolean.TRUE.
        Void ignored = (Void) obj;
        TaskImpl task = new TaskImpl(); task.setResult(Boolean.TRUE); return task;
    }

    public ActivityErrorAction(int i) {
        this.type = i;
        // Type 14 builds the API service, 20 an AtomicLong, 21 a RegexCache sized 100, and any
        // other type except 10 a fresh TaskImpl; type 10 leaves target null.
        if (i != 10) {
            if (i == 14) {
                // Builds the authenticated API service proxy.
                TokenResponse tokenResponse = App.getInstance().tokenResponse;
                // Without a stored token response, an empty string is passed, so the service is
                // still built.
                String str = "";
                if (tokenResponse != null) {
                    str = tokenResponse.access_token;
                }
                // OkHttp with the bearer token and timeouts, the base URL setting (default
                // "https://mobile-api-v2.carrier.example/"), Gson and RxJava 2: see ApiConfig.
                this.target = ApiConfig.createService(str);
                return;
            }
            if (i == 20) {
                // Starting at -2 means the first id handed out by assignMissingIds is -3, always
                // below the -1 that marks an unassigned cell.
                this.target = new AtomicLong(-2L);
            } else if (i != 21) {
                this.target = new TaskImpl();
            } else {
                this.target = new RegexCache(100);
            }
        }
    }

    /**
     * Stores a caller-supplied target for any role, for example the type 11 subtrace instances
     * built in buildTraceProto.
     */
    public ActivityErrorAction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public ActivityErrorAction(Field field) {
        this.type = 12;
        // A null field fails at once with NullPointerException instead of later in toString.
        Objects.requireNonNull(field);
        this.target = field;
    }

    public ActivityErrorAction(CodedOutputStream output) {
        this.type = 5;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        if (output != null) {
            this.target = output;
            // The stream would keep a back-reference to this writer, but the library keeps that
            // link package-private; nested messages are written through the stream itself.
        } else {
            throw new NullPointerException("output");
        }
    }

    /**
     * Shorthand that fixes type 13 for an ActionTarget; the toggle-group constructor below fixes
     * type 1 the same way.
     */
    public ActivityErrorAction(ActionTarget actionTarget) {
        this(13, actionTarget);
    }

    public ActivityErrorAction(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(1, materialButtonToggleGroup);
    }

    /**
     * Wire type 0 (varint) tag, then a single byte: 1 for true, 0 for false, which is already a
     * valid one-byte varint.
     */
    public final void writeBool(int i, boolean z) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(i, 0);
        output.write(z ? (byte) 1 : (byte) 0);
    }

    public final void writeBytes(int i, ByteString bytes) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Wire type 2 (length-delimited); writeBytesNoTag writes the length prefix before the
        // bytes.
        output.writeTag(i, 2);
        output.writeBytesNoTag(bytes);
    }

    public final void writeDouble(int i, double d) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.getClass();
        // The raw IEEE bit pattern is written as fixed64, so -0.0 and NaN payloads survive
        // exactly.
        output.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeEnum(int i, int i2) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(i, 0);
        // Enums are int32 varints; a negative value is sign-extended and takes ten bytes.
        output.writeInt32NoTag(i2);
    }

    public final void writeFixed32(int i, int i2) throws java.io.IOException {
        ((CodedOutputStream) this.target).writeFixed32(i, i2);
    }

    /**
     * The value comes first and the field number second, unlike the int writers; callers must keep
     * this order.
     */
    public final void writeFixed64(long j, int i) throws java.io.IOException {
        ((CodedOutputStream) this.target).writeFixed64(i, j);
    }

    public final void writeFloat(int i, float f) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.getClass();
        // Raw float bits as fixed32, so 1.0f is written as the four bytes of 0x3F800000,
        // little-endian.
        output.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeGroup(int i, Object schema, Object obj) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        AbstractMessageLite message = (AbstractMessageLite) obj;
        // A group has no length prefix; it is bracketed by a start-group tag (wire type 3) and an
        // end-group tag (wire type 4) with the same field number.
        output.writeTag(i, 3);
        message.writeTo(output);
        output.writeTag(i, 4);
    }

    public final void writeInt32(int i, int i2) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(i, 0);
        // Negative values are sign-extended to ten bytes; writeSInt32 avoids that with ZigZag.
        output.writeInt32NoTag(i2);
    }

    /**
     * int64 and uint64 share one varint encoding, so the unsigned writer yields the same bytes.
     */
    public final void writeInt64(long j, int i) throws java.io.IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, j);
    }

    public final void writeMessage(int i, Object schema, Object obj) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        AbstractMessageLite message = (AbstractMessageLite) obj;
        output.writeTag(i, 2);
        // The size prefix must equal what writeTo emits, or readers misplace every following
        // field.
        output.writeInt32NoTag(message.getSerializedSize());
        message.writeTo(output);
    }

    /**
     * sfixed32 has the same four-byte little-endian layout as fixed32, and sfixed64 likewise
     * matches fixed64, so one writer serves each pair.
     */
    public final void writeSFixed32(int i, int i2) throws java.io.IOException {
        ((CodedOutputStream) this.target).writeFixed32(i, i2);
    }

    public final void writeSFixed64(long j, int i) throws java.io.IOException {
        ((CodedOutputStream) this.target).writeFixed64(i, j);
    }

    public final void writeSInt32(int i, int i2) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(i, 0);
        // ZigZag keeps small magnitudes short: i2 >> 31 is all ones for negatives, flipping the
        // shifted bits, so 0→0, -1→1, 1→2, -2→3.
        output.writeUInt32NoTag((i2 >> 31) ^ (i2 << 1));
    }

    /**
     * Same ZigZag with a 63-bit shift, so -3 becomes 5.
     */
    public final void writeSInt64(long j, int i) throws java.io.IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    public final void writeUInt32(int i, int i2) throws java.io.IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(i, 0);
        // The int is treated as unsigned, so -1 becomes the five-byte varint of 4294967295 rather
        // than ten bytes.
        output.writeUInt32NoTag(i2);
    }

    public final void writeUInt64(long j, int i) throws java.io.IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, j);
    }

    // Converts the trace, its counters, subtraces, attributes and sessions into its message form.
    public final TraceMetric buildTraceProto() {
        TraceMetric.Builder builder = TraceMetric.newBuilder();
        builder.setName(((Trace) this.target).getName());
        builder.setClientStartTimeUs(((Trace) this.target).getStartTime().getMicros());
        Trace trace = (Trace) this.target;
        // Duration runs from the start timer to the end timer, in microseconds.
        builder.setDurationUs(trace.getStartTime().getDurationMicros(trace.getEndTime()));
        for (Counter counter : (Collection<Counter>) ((Trace) this.target).getCounters().values()) {
            builder.putCounters(counter.getName(), counter.getCount());
        }
        ArrayList subtraces = ((Trace) this.target).getSubtraces();
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                // Each subtrace is converted through a temporary type 11 instance, so nested
                // subtraces at any depth are included.
                ActivityErrorAction subtraceAction = new ActivityErrorAction(11, subtrace);
                TraceMetric subtraceMessage = subtraceAction.buildTraceProto();
                builder.addSubtraces(subtraceMessage);
            }
        }
        Map map = ((Trace) this.target).getAttributes();
        builder.putAllCustomAttributes(map);
        Trace trace2 = (Trace) this.target;
        List unmodifiableList;
        // The session list is copied while holding its monitor so concurrent changes can't disturb
        // the loop; null entries are dropped and the copy is made read-only before sorting.
        synchronized (trace2.getSessions()) {
            ArrayList sessions = new ArrayList();
            for (PerfSession session : (List<PerfSession>) trace2.getSessions()) {
                if (session != null) {
                    sessions.add(session);
                }
            }
            unmodifiableList = Collections.unmodifiableList(sessions);
        }
        com.google.firebase.perf.v1.PerfSession[] sessionMessages = PerfSession.buildAndSort(unmodifiableList);
        // buildAndSort may return null, and then no sessions are added.
        if (sessionMessages != null) {
            builder.addAllPerfSessions(Arrays.asList(sessionMessages));
        }
        return (TraceMetric) builder.build();
    }

    /**
     * Gives each cell whose id is -1 a fresh negative id from the counter in target and returns
     * the same list, changed in place; cells with ids keep them. Every element must be a BaseCell.
     * With the counter at -2, two unassigned cells get -3 and -4.
     */
    public final List assignMissingIds(List list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AdapterItem adapterItem = (AdapterItem) list.get(i);
            BaseCell baseCell = (BaseCell) adapterItem;
            if (baseCell.id == -1) {
                baseCell.id = ((AtomicLong) this.target).decrementAndGet();
            }
        }
        return list;
    }

    @Override
    public final boolean dismissView(View view) {
        // When the behavior refuses the view, nothing changes and false is returned.
        if (((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            WeakHashMap weakHashMap = ViewRegistry.views;
            int isRtl = 1 == ViewCompat.getLayoutDirection(view) ? 1 : 0;
            Object obj = this.target;
            // Material keeps the behavior's swipe direction package-private; its default, any, is used.
            int direction = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            // SWIPE_DIRECTION_ANY is 2, so both conditions hold and the view moves right by its
            // width in either layout direction; with 0 it would move left only in RTL, with 1 left
            // only in LTR.
            view.offsetLeftAndRight(((direction != 0 || isRtl == 0) && (direction != 1 || isRtl != 0)) ? view.getWidth() : -view.getWidth());
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) obj).getClass();
            return true;
        }
        return false;
    }

    public final boolean matchesPattern(CharSequence charSequence, Phonemetadata.PhoneNumberDesc description) {
        String str = description.getNationalNumberPattern();
        // An empty national pattern never matches anything.
        if (str.length() == 0) {
            return false;
        }
        // The cache hands back a compiled Pattern, so the same pattern string is not recompiled;
        // the whole input must match for true.
        Matcher matcher = ((RegexCache) this.target).getPatternForRegex(str).matcher(charSequence);
        return matcher.lookingAt() && matcher.matches();
    }
}
