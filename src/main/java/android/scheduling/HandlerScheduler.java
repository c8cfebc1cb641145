/*
 * Adapts an Android Handler to the RxJava Scheduler interface. Workers from createWorker post
 * through this same handler. scheduleDirect posts a single task wrapped in a ScheduledRunnable and
 * returns that wrapper, so the caller can cancel it.
 */
package android.scheduling;

import android.os.Handler;
import android.os.Message;

import app.tasks2.TaskRunnable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override public Worker createWorker() {
        // Workers are created with async false, so their messages stay synchronous and wait behind
        // any sync barrier on the looper.
        return new HandlerWorker(handler, false);
    }

    @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");
        Handler h = handler;
        ScheduledRunnable r = new ScheduledRunnable(h, run);
        Message message = Message.obtain(h, r);
        // Posted with no token, so only the returned disposable can cancel it.
        h.sendMessageDelayed(message, unit.toMillis(delay));
        return r;
    }
}
