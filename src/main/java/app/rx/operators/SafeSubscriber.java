/*
 * Sits between a CallObservable and the real observer, turning each Response into its body when
 * successful or into a ResponseException error when not. The done flag ties the callbacks
 * together: after an error response is sent, the upstream onComplete that follows is dropped and a
 * later onError is reported rather than forwarded.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;

import app.dimensions.DimensionUtils;
import app.helpers.InsiderHelper;
import retrofit2.Response;

/**
 * Wrapper class for rxjava consumers of Retrofit responses.
 * The wrapper unwraps the Response object unless there was an error.
 */
public final class SafeSubscriber implements Observer {

    public final Observer downstream;

    public boolean done;

    public SafeSubscriber(Observer downstream) {
        this.downstream = downstream;
    }

    public final void onResult(Response response) {
        // Success is judged by the raw HTTP status; e.g. a 404 reply arrives as a normal item,
        // leaves as onError(ResponseException), and the onComplete CallObservable sends next is
        // ignored.
        if (response.raw().isSuccessful()) {
            downstream.onNext(response.body());
        } else {
            done = true;
            Throwable t = new ResponseException(response);
            try {
                // If the downstream onError throws, both errors go together to the global RxJava
                // handler.
                downstream.onError(t);
            } catch (Throwable inner) {
                InsiderHelper.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }
    }

    @Override
    public final void onComplete() {
        if (!done) {
            downstream.onComplete();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public final void onError(Throwable arg0) {
        if (!done) {
            downstream.onError(arg0);
        } else {
            // A second terminal event after done would break the observer contract, so it is
            // wrapped with its cause and reported instead.
            Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            broken.initCause(arg0);
            DimensionUtils.reportError(broken);
        }
    }

    @Override
    public final void onNext(Object data) {
        onResult((Response) data);
    }

}
