/*
 * A multi-purpose Runnable: kind selects one of many unrelated jobs, and payload and delegate
 * carry that job's inputs, with types that depend on kind. The jobs include chaining task
 * continuations, running callables, driving the extractor loop, relaying intents, firing task
 * listeners, finishing trigger registration from a future, showing a call-agent fragment,
 * forwarding stream events, draining a worker queue, posting queued events and resuming a
 * coroutine with a failure. The two three-argument constructors take payload and delegate in
 * opposite order, so callers must match the one they use.
 */
package app.tasks2;

import analytics.EventLog;
import analytics.TriggerRegistry;
import analytics.TriggerUri;

import android.content.Intent;
import android.os.Bundle;

import app.extractor.AppServiceHost;
import app.extractor.ArchiveTask;
import app.extractor.AssetPackException;
import app.extractor.BinderDescriptor;
import app.extractor.ChunkTask;
import app.extractor.CleanupTask;
import app.extractor.ExtractTask;
import app.extractor.ExtractorLooper;
import app.extractor.ExtractorSessionStoreView;
import app.extractor.IntentRelay;
import app.extractor.ManifestTask;
import app.extractor.ServiceProvider;

import bus.EventDispatcher;
import bus.IndexedAction;
import bus.QueuedEvent;

import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.tasks.Task;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.fragments.CallAgentFragment;

import coroutinehelpers.CoroutineHelpers;

import coroutines.context.Continuation;
import coroutines.context.EmptyCoroutineContext;

import dispatch.WorkerDispatcher;

import app.state.DelayedRefreshEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.Futures;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import jobdata.JobData;

import jobs.JobRunner;

import nodes.NodeOwner;
import nodes.NodeValue;

import kotlin.ResultKt;

import playtasks.FailureCallback;
import playtasks.ListenerEntry;
import playtasks.SuccessCallback;

import results.ResultTask;

import sinks.BufferedSink;
import sinks.EventSink;

import streams.SourceBinding;
import streams.StreamEvent;

import playcore.Logger;
import playcore.TaskRunner;


public final class TaskRunnable implements Runnable {
    /**
     * Its type depends on kind, for example the ListenerDispatcher in kind 0 or the Callable in
     * kind 1.
     */
    public final Object payload;
    /**
     * Not final because kind 12 replaces it with each next task it takes from the queue.
     */
    public Object delegate;
    public final int kind;

    public TaskRunnable(Object payload, int kind, Object delegate) {
        this.kind = kind;
        this.payload = payload;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            // Runs a kind 4 ListenerDispatcher's SuccessContinuation on the completed task's
            // result, then links the returned task back to the dispatcher. getResult is inside the
            // try, so anything thrown by it or by createTask is reported through the catch blocks
            // below.
            case 0: {
                TaskImpl result;
                try {
                    result = ((SuccessContinuation) ((ListenerDispatcher) this.payload).lock).createTask(
                            ((Task) this.delegate).getResult()
                    );
                } catch (TaskExecutionException e2) {
                    // A TaskExecutionException is unwrapped when its cause is an Exception, so the
                    // dispatcher's task fails with the underlying error.
                    if ((e2.getCause() instanceof Exception)) {
                        ((ListenerDispatcher) this.payload).onFailure((Exception) e2.getCause());
                    } else {
                        ((ListenerDispatcher) this.payload).onFailure(e2);
                    }
                    return;
                } catch (CancellationException e) {
                    ((ListenerDispatcher) this.payload).onCanceled();
                    return;
                } catch (Exception e2) {
                    ((ListenerDispatcher) this.payload).onFailure(e2);
                    return;
                }
                // A continuation must return a task; a null return fails the chain with
                // NullPointerException.
                if (result == null) {
                    ((ListenerDispatcher) this.payload).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The dispatcher is registered as all three listeners, so however the new task
                    // ends, the outcome is copied into its TaskImpl.
                    result.addOnSuccessListener(TaskConstants.SECONDARY_KEY, (ListenerDispatcher) this.payload);
                    result.addOnFailureListener(TaskConstants.SECONDARY_KEY, (ListenerDispatcher) this.payload);
                    result.addOnCanceledListener(TaskConstants.SECONDARY_KEY, (ListenerDispatcher) this.payload);
                }
                return;
            }
            case 1:
                // Completes delegate with the Callable's value. Exceptions become the failure as
                // they are, while other throwables such as Errors are wrapped in a
                // RuntimeException.
                try {
                    ((TaskImpl) this.delegate).setResult(((Callable) this.payload).call());
                } catch (Exception e) {
                    ((TaskImpl) this.delegate).setException(e);
                } catch (Throwable e) {
                    ((TaskImpl) this.delegate).setException(new RuntimeException(e));
                }
                return;
            case 2: {
                AppServiceHost appServiceHost = (AppServiceHost) this.delegate;
                synchronized (appServiceHost) {
                    // Iterates over a copy of the listener set taken under the host's monitor, so
                    // changes to the set cannot disturb the iteration.
                    Iterator it = new HashSet<>(appServiceHost.listeners).iterator();
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                AppServiceHost appServiceHost2 = (AppServiceHost) this.delegate;
                Bundle bundle = (Bundle) this.payload;
                ExtractorSessionStoreView sessionStore = appServiceHost2.sessionStore;
                // The extractor loop runs only when the session-store action on the bundle, run
                // under its lock, returns true.
                if ((Boolean) sessionStore.runLocked(new IndexedAction(sessionStore, 23, bundle))) {
                    ExtractorLooper extractorLooper = appServiceHost2.looper;
                    TaskRunner scheduler = extractorLooper.scheduler;
                    Object[] args = new Object[0];
                    Logger logger = ExtractorLooper.LOOPER;
                    logger.log(3, "Run extractor loop", args);
                    AtomicBoolean started = extractorLooper.started;
                    // compareAndSet lets only one thread run the loop at a time; any other caller
                    // falls through to the log below and returns.
                    if (started.compareAndSet(false, true)) {
                        while (true) {
                            BinderDescriptor next;
                            try {
                                // A null from nextTask ends the loop. An AssetPackException is
                                // logged and also ends it, because next is then set to null.
                                next = extractorLooper.config.nextTask();
                            } catch (AssetPackException e) {
                                logger.error("Error while getting next extraction task: %s", e.getMessage());
                                int errorCode = e.errorCode;
                                // Only non-negative error codes are marked failed and reported.
                                if (errorCode >= 0) {
                                    ((ServiceProvider) ((TaskRunner) scheduler).get()).markFailed(errorCode);
                                    extractorLooper.reportError(errorCode, e);
                                }
                                next = null;
                            }
                            if (next == null) {
                                break;
                            }
                            try {
                                // Each task type goes to its own processor. If one task fails, its
                                // version is marked failed and reported, and the loop continues
                                // with the next task.
                                if ((next instanceof ExtractTask)) {
                                    extractorLooper.reader.processExtract((ExtractTask) next);
                                } else if ((next instanceof ChunkTask)) {
                                    extractorLooper.sink.processChunk((ChunkTask) next);
                                } else if ((next instanceof ArchiveTask)) {
                                    extractorLooper.listener.processArchive((ArchiveTask) next);
                                } else if ((next instanceof ManifestTask)) {
                                    extractorLooper.store.processManifest((ManifestTask) next);
                                } else if ((next instanceof CleanupTask)) {
                                    extractorLooper.reporter.processCleanup((CleanupTask) next);
                                } else {
                                    logger.error("Unknown task type: %s", next.getClass().getName());
                                }
                            } catch (Exception e2) {
                                logger.error("Error during extraction task: %s", e2.getMessage());
                                ((ServiceProvider) ((TaskRunner) scheduler).get()).markFailed(next.version);
                                extractorLooper.reportError(next.version, e2);
                            }
                        }
                        // Cleared after the loop so that a later call can start it again.
                        started.set(false);
                        return;
                    }
                    logger.log(5, "runLoop already looping; return", new Object[0]);
                }
                return;
            }
            // Passes the intent to the relay's dispatcher.
            case 4:
                ((IntentRelay) this.delegate).dispatcher.deliver(
                        ((Intent) this.payload)
                );
                return;
            case 5:
                // Reading listener under the entry's lock means a listener cleared concurrently is
                // not called; the task's exception is read under the task's own lock.
                synchronized (((ListenerEntry) this.payload).lock) {
                    if (((ListenerEntry) this.payload).listener != null) {
                        FailureCallback callback = (FailureCallback) ((ListenerEntry) this.payload).listener;
                        ResultTask resultTask = (ResultTask) this.delegate;
                        Exception exception;
                        synchronized (resultTask.lock) {
                            exception = (Exception) resultTask.exception;
                        }
                        callback.failed(exception);
                    }
                }
                return;
            case 6:
                // Works like kind 5, but passes the task's result to the success callback.
                synchronized (((ListenerEntry) this.payload).lock) {
                    if (((ListenerEntry) this.payload).listener != null) {
                        ((SuccessCallback) ((ListenerEntry) this.payload).listener).succeeded(
                                ((ResultTask) this.delegate).getResult()
                        );
                    }
                }
                return;
            case 7: {
                Object obj3 = this.payload;
                try {
                    // Futures.getDone needs a completed future and rethrows its failure; Errors
                    // are caught separately so that they also reach the callback.
                    Futures.getDone((Future) this.delegate);
                } catch (Error e) {
                    ((r4_2) obj3).J(e);
                    return;
                } catch (Exception e) {
                    // an ExecutionException reports its cause, anything else itself
                    ((r4_2) obj3).J(e instanceof ExecutionException ? e.getCause() : e);
                    return;
                }
                // On success, checkThread runs before any state changes; then the registry clears
                // registering, calls processQueue and logs the trigger's uri at verbose level.
                r4_2 callback = (r4_2) obj3;
                ((TriggerRegistry) callback.c).checkThread();
                TriggerRegistry registry = (TriggerRegistry) callback.c;
                registry.registering = false;
                registry.processQueue();
                EventLog eventLog = ((TriggerRegistry) callback.c).logger();
                String uri = ((TriggerUri) callback.b).uri;
                eventLog.verbose.log("registerTriggerAsync ran. uri", uri);
                return;
            }
            case 8:
                // Hands the job data to the runner's static process method.
                JobRunner.process((JobRunner) this.payload, (JobData) this.delegate);
                return;
            case 9: {
                PaymentActivity activity = (PaymentActivity) this.payload;
                // A finishing or destroyed activity gets no fragment.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    String error = ((DelayedRefreshEvent) this.delegate).text;
                    ContactInformation information = activity.contactInformation;
                    Bundle arguments = new Bundle();
                    // The fragment receives the delayed event's text under "error" and the
                    // activity's contact information under "contact".
                    arguments.putString("error", error);
                    arguments.putSerializable("contact", information);
                    Fragment fragment = new CallAgentFragment();
                    fragment.setArguments(arguments);
                    FragmentManager fragmentStack = activity.getSupportFragmentManager();
                    FragmentTransaction ops = fragmentStack.beginTransaction();
                    // Added under the tag "agent" without a container view.
                    ops.add(fragment, "agent");
                    // Committed allowing state loss, since this may run after the state was saved.
                    ops.commitAllowingStateLoss();
                }
                return;
            }
            case 10: {
                // Forwards the event to the binding's sink, which must be a BufferedSink for this
                // cast to succeed.
                EventSink sink = ((SourceBinding) this.payload).sink;
                StreamEvent event = (StreamEvent) this.delegate;
                ((BufferedSink) sink).accept(event);
                return;
            }
            case 11:
                ((NodeValue) this.delegate).getClass();
                ((NodeOwner) this.payload).getClass();
                throw null;
            case 12: {
                WorkerDispatcher dispatcher;
                // Runs the current task, then keeps polling the dispatcher and running further
                // tasks on this same thread; it returns as soon as the queue is empty.
                do {
                    try {
                        ((Runnable) this.delegate).run();
                    } catch (Throwable e) {
                        // A throwing task goes to the coroutine error handler instead of ending
                        // the loop, so later queued tasks still run.
                        CoroutineHelpers.handleError(EmptyCoroutineContext.INSTANCE, e);
                    }
                    dispatcher = (WorkerDispatcher) this.payload;
                    AtomicIntegerFieldUpdater updater = WorkerDispatcher.RUNNING_UPDATER;
                    Runnable runnable = dispatcher.pollTask();
                    if (runnable == null) {
                        return;
                    }
                    this.delegate = runnable;
                    // after 16 tasks, hand the worker back if the target asks for it
                } while (++i < 16 || !dispatcher.target.needsDispatch());
                // i is incremented after each task, so the first needsDispatch check comes after
                // 16 tasks have run; if it returns false, the check repeats after every further
                // task. Here this runnable, with delegate already set to the next task, is handed
                // to target so the draining can continue elsewhere.
                dispatcher.target.dispatch(dispatcher, this);
                return;
            }
            case 13: {
                // If the delegate yields no event, an IllegalStateException is thrown; otherwise
                // the event is delivered through the payload's dispatcher.
                QueuedEvent event = ((r4_2) this.delegate).K();
                if (event == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) this.payload).deliver(event);
                return;
            }
            default:
                // All remaining kinds resume the intercepted delegate continuation with a failed
                // result built from the payload's exception.
                CoroutineHelpers.intercepted((Continuation) this.delegate).resumeWith(ResultKt.createFailure((Exception) this.payload));
                return;
        }
    }

    /**
     * Only kind 7 gets a descriptive form, made of the class name and the callback; other kinds
     * use Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                MoreObjects.ToStringHelper builder = MoreObjects.toStringHelper(TaskRunnable.class.getSimpleName());
                r4_2 callback = (r4_2) this.payload;
                builder.addValue(callback);
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Sets the same fields as the first constructor, but takes delegate first.
     */
    public TaskRunnable(Object delegate, Object payload, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.payload = payload;
    }

    /**
     * Builds a kind 13 runnable: payload is the event dispatcher and delegate is a new r4_2
     * instance.
     */
    public TaskRunnable(EventDispatcher eventDispatcher) {
        this.kind = 13;
        this.payload = eventDispatcher;
        this.delegate = new r4_2(29);
    }
}
