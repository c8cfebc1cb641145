/*
 * Holds one shared scheduler that runs work on the looper of the Android main thread.
 */
package android.scheduling;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {

    public static final HandlerScheduler MAIN_THREAD_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));

}
