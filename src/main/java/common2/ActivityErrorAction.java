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
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.Schema;
import com.google.firebase.perf.metrics.Trace;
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
import menu.MenuModel;

import model.ActionTarget;

import perfmetrics.CounterEntry;

import perfproto.SessionMessage;
import perfproto.TraceMessage;
import perfproto.TraceMessageBuilder;

import perfsession.SessionRecord;

import phonedata.NumberDescription;

import regex.ErrorRetryAction;

import retrofit2.Converter;



import tasks.CompletionQueue;
import app.tasks2.SuccessContinuation;
import tasks.TaskHandle;

import taskstate.PendingResult;

import viewcompat.ViewLayoutCompat;
import viewcompat.ViewRegistry;

import widget.ScrollIndicatorView;

/**
 * One class serves several roles. type selects the role and target holds its object, so each
 * method casts target to the type it expects. A call made for the wrong role fails with
 * ClassCastException.
 */
public final class ActivityErrorAction implements ViewAction, SuccessContinuation, EventSource, IndexMapper, CallbackListener, DialogCallback, DataUtils, Converter {
    public int type;
    public Object target;

    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        Converter converter = (Converter) target;
        Object converted = converter.convert(responseBody);
        // A null conversion becomes an empty Optional.
        return Optional.ofNullable(converted);
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // target must be an EventConnectorImpl, not just any EventConnector.
        EventConnectorImpl connector = (EventConnectorImpl) ((EventConnector) target);
        connector.logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onNegative() {
        // Types 15 to 18 map to specific activities; any other type is cast to ServicesActivity.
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
    public final boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        ((NavigationView) target).getClass();
        return false;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onTabSelected(MenuModel menu) {
    }

    /**
     * The first completion wins; later setException or setResult calls return without effect.
     * Listeners are dispatched after the lock is released.
     */
    public final void setException(Exception e) {
        PendingResult pendingResult = (PendingResult) this.target;
        Object obj;
        obj = pendingResult.lock;
        synchronized (obj) {
            if (pendingResult.completed) {
                return;
            }
            pendingResult.completed = true;
            pendingResult.exception = e;
        }
        ((CompletionQueue) pendingResult.listeners).dispatch(pendingResult);
    }

    /**
     * Same first-completion-wins rule as setException.
     */
    public final void setResult(Object obj) {
        PendingResult pendingResult = (PendingResult) this.target;
        Object obj2;
        obj2 = pendingResult.lock;
        synchronized (obj2) {
            if (pendingResult.completed) {
                return;
            }
            pendingResult.completed = true;
            pendingResult.result = obj;
        }
        ((CompletionQueue) pendingResult.listeners).dispatch(pendingResult);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 12:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final TaskHandle createTask(Object obj) {
        Void ignored = (Void) obj;
        return ScrollIndicatorView.forResult(Boolean.TRUE);
    }

    /**
     * Type 10 leaves target null. 14 builds the API service proxy, 20 an id counter, 21 an
     * ErrorRetryAction and any other type a PendingResult.
     */
    public ActivityErrorAction(int i) {
        this.type = i;
        if (i != 10) {
            if (i == 14) {
                // Builds the authenticated API service proxy.
                TokenResponse tokenResponse = App.getInstance().tokenResponse;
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
                // The counter starts at -2, so the first id assigned by assignMissingIds is -3.
                this.target = new AtomicLong(-2L);
            } else if (i != 21) {
                this.target = new PendingResult();
            } else {
                this.target = new ErrorRetryAction(100);
            }
        }
    }

    public ActivityErrorAction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public ActivityErrorAction(Field field) {
        this.type = 12;
        Objects.requireNonNull(field);
        this.target = field;
    }

    public ActivityErrorAction(CodedOutputStream output) {
        this.type = 5;
        Charset charset = Internal.a;
        if (output != null) {
            this.target = output;
            // The stream keeps a back-reference to this writer. writeGroup and writeMessage pass
            // that reference to the schema, so nested fields are written through it.
            output.a = this;
        } else {
            throw new NullPointerException("output");
        }
    }

    public ActivityErrorAction(ActionTarget actionTarget) {
        this(13, actionTarget);
    }

    public ActivityErrorAction(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(1, materialButtonToggleGroup);
    }

    public final void writeBool(int i, boolean z) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.J(i, 0);
        // A boolean is written as a single byte, 1 or 0.
        output.A(z ? (byte) 1 : (byte) 0);
    }

    public final void writeBytes(int i, ByteString bytes) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.J(i, 2);
        output.C(bytes);
    }

    public final void writeDouble(int i, double d) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.getClass();
        // Raw bits keep NaN payloads unchanged.
        output.F(Double.doubleToRawLongBits(d), i);
    }

    public final void writeEnum(int i, int i2) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.J(i, 0);
        output.H(i2);
    }

    public final void writeFixed32(int i, int i2) {
        ((CodedOutputStream) this.target).D(i, i2);
    }

    public final void writeFixed64(long j, int i) {
        ((CodedOutputStream) this.target).F(j, i);
    }

    public final void writeFloat(int i, float f) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.getClass();
        output.D(i, Float.floatToRawIntBits(f));
    }

    public final void writeGroup(int i, Schema schema, Object obj) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        AbstractMessageLite message = (AbstractMessageLite) obj;
        // The group body sits between two calls for the same field, with 3 and 4, the start- and
        // end-group wire types of the protobuf format.
        output.J(i, 3);
        schema.f(message, output.a);
        output.J(i, 4);
    }

    public final void writeInt32(int i, int i2) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.J(i, 0);
        output.K(i2);
    }

    public final void writeInt64(long j, int i) {
        ((CodedOutputStream) this.target).L(j, i);
    }

    public final void writeMessage(int i, Schema schema, Object obj) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        AbstractMessageLite message = (AbstractMessageLite) obj;
        output.J(i, 2);
        // The size is written before the body.
        output.K(message.b(schema));
        schema.f(message, output.a);
    }

    public final void writeSFixed32(int i, int i2) {
        ((CodedOutputStream) this.target).D(i, i2);
    }

    public final void writeSFixed64(long j, int i) {
        ((CodedOutputStream) this.target).F(j, i);
    }

    public final void writeSInt32(int i, int i2) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.J(i, 0);
        // ZigZag mapping keeps small negatives short: 0→0, -1→1, 1→2, -2→3.
        output.K((i2 >> 31) ^ (i2 << 1));
    }

    public final void writeSInt64(long j, int i) {
        ((CodedOutputStream) this.target).L((j >> 63) ^ (j << 1), i);
    }

    public final void writeUInt32(int i, int i2) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.J(i, 0);
        output.H(i2);
    }

    public final void writeUInt64(long j, int i) {
        ((CodedOutputStream) this.target).L(j, i);
    }

    // Converts the trace, its counters, subtraces, attributes and sessions into its message form.
    public final TraceMessage buildTraceProto() {
        TraceMessageBuilder builder = TraceMessage.newBuilder();
        builder.setName(((Trace) this.target).d);
        builder.setStartTime(((Trace) this.target).y.a);
        Trace trace = (Trace) this.target;
        builder.setDuration(trace.y.b(trace.z));
        for (CounterEntry counter : (Collection<CounterEntry>) ((Trace) this.target).s.values()) {
            builder.putCounter(counter.name, counter.count.get());
        }
        ArrayList subtraces = ((Trace) this.target).v;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                // Subtraces are converted recursively through type-11 wrappers.
                ActivityErrorAction subtraceAction = new ActivityErrorAction(11, subtrace);
                TraceMessage subtraceMessage = subtraceAction.buildTraceProto();
                builder.addSubtrace(subtraceMessage);
            }
        }
        Map map = ((Trace) this.target).getAttributes();
        // copyOnWrite must come before each direct change to builder.instance.
        builder.copyOnWrite();
        TraceMessage.mutableAttributes((TraceMessage) builder.instance).putAll(map);
        Trace trace2 = (Trace) this.target;
        List unmodifiableList;
        // Sessions are copied under the list's own lock, and nulls are dropped before conversion.
        synchronized (trace2.u) {
            ArrayList sessions = new ArrayList();
            for (SessionRecord session : (List<SessionRecord>) trace2.u) {
                if (session != null) {
                    sessions.add(session);
                }
            }
            unmodifiableList = Collections.unmodifiableList(sessions);
        }
        SessionMessage[] sessionMessages = SessionRecord.toMessages(unmodifiableList);
        // A null result adds no sessions.
        if (sessionMessages != null) {
            builder.copyOnWrite();
            TraceMessage.addAllSessions((TraceMessage) builder.instance, (List) Arrays.asList(sessionMessages));
        }
        return (TraceMessage) builder.build();
    }

    public final List assignMissingIds(List list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AdapterItem adapterItem = (AdapterItem) list.get(i);
            BaseCell baseCell = (BaseCell) adapterItem;
            // -1 marks a missing id. Replacements come from the shared decreasing counter, so they
            // are negative and never repeat.
            if (baseCell.id == -1) {
                baseCell.id = ((AtomicLong) this.target).decrementAndGet();
            }
        }
        return list;
    }

    @Override
    public final boolean dismissView(View view) {
        if (((SwipeDismissBehavior) this.target).w(view)) {
            WeakHashMap weakHashMap = ViewRegistry.views;
            int isRtl = 1 == ViewLayoutCompat.getLayoutDirection(view) ? 1 : 0;
            Object obj = this.target;
            int direction = ((SwipeDismissBehavior) obj).d;
            // Direction 0 in right-to-left layout and direction 1 in left-to-right layout move
            // left; every other case moves right, one full width, with no animation.
            view.offsetLeftAndRight(((direction != 0 || isRtl == 0) && (direction != 1 || isRtl != 0)) ? view.getWidth() : -view.getWidth());
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) obj).getClass();
            return true;
        }
        return false;
    }

    public final boolean matchesPattern(CharSequence charSequence, NumberDescription description) {
        String str = description.pattern;
        // An empty pattern never matches.
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((ErrorRetryAction) this.target).getPattern(str).matcher(charSequence);
        // Both checks must pass, so the whole input has to match.
        return matcher.lookingAt() && matcher.matches();
    }
}
