/*
 * Adapts RxJava's DisposableObserver to two simpler hooks: onNext forwards to onSuccess, and
 * onComplete forwards to hideSpinner.
 */
package api;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one API call: the answer goes to onSuccess, a failure to onError, and the end of
 * the call to hideSpinner (by default nothing). Subclasses may override onNext/onComplete
 * themselves. Being a Disposable, it can be disposed with its screen.
 */
public abstract class ApiCallback<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    /** The call's answer. */
    public void onSuccess(T result) {
    }

    @Override
    public void onComplete() {
        // RxJava delivers either onComplete or onError, never both, so hideSpinner is not reached
        // after an error unless a subclass's onError calls it.
        hideSpinner();
    }

    /** The call ended (after its answer). */
    public void hideSpinner() {
    }
}
