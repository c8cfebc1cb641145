/*
 * Manages an AtomicReference slot that holds a Disposable, with DISPOSED as a terminal marker.
 * setOnce installs a disposable only into an empty slot. dispose swaps in DISPOSED and disposes
 * whatever was there before. Once the slot holds DISPOSED, later setOnce calls dispose their
 * argument and return false.
 */
package app.rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

import app.tasks2.TaskStateException;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public enum DisposableHelper implements Disposable
{
    DISPOSED;
    
    public static boolean setOnce(final AtomicReference atomicReference, final Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("d is null");
        }
        // If the CAS fails while the slot still reads null, another thread changed it and then
        // cleared it, so the loop retries. If the slot is non-null, the new disposable is disposed
        // and refused, and an error is reported unless the slot was already DISPOSED.
        while (!atomicReference.compareAndSet(null, disposable)) {
            if (atomicReference.get() != null) {
                disposable.dispose();
                if (atomicReference.get() != DisposableHelper.DISPOSED) {
                    RxJavaPlugins.onError((Throwable)new TaskStateException("Disposable already set!"));
                }
                return false;
            }
        }
        return true;
    }
    
    public static void dispose(final AtomicReference atomicReference) {
        final Disposable disposable = (Disposable)atomicReference.get();
        final DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (disposable != disposed) {
            // getAndSet lets only one caller see the previous value, so that value is disposed at
            // most once even when calls run at the same time.
            final Disposable disposable2 = (Disposable)atomicReference.getAndSet(disposed);
            if (disposable2 != disposed && disposable2 != null) {
                disposable2.dispose();
            }
        }
    }
    
    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isDisposed() {
        return true;
    }
}
