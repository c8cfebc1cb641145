/*
 * Observer adapter between a Retrofit call stream and a subscriber of Result values. Responses
 * pass through wrapped, while subscription and completion pass straight on. An upstream error
 * becomes one Result followed by completion.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Wraps every Retrofit response, successful or not, in a Result; a failed call becomes a Result
 * holding its error followed by completion, so the downstream never sees onError for it.
 */
public final class ResultSubscriber implements Observer {

    public final Observer downstream;

    public ResultSubscriber(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object response) {
        // Non-2xx responses arrive here too and are wrapped just like successes; the cast requires
        // the upstream to emit Response objects.
        downstream.onNext(Result.response((Response) response));
    }

    @Override
    public final void onError(Throwable error) {
        try {
            downstream.onNext(Result.error(error));
        } catch (Throwable t) {
            // A throwing onNext ends the stream with that failure; if onError throws as well, both
            // are reported together.
            try {
                downstream.onError(t);
            } catch (Throwable inner) {
                // Fatal errors are rethrown at once; other errors go to the global RxJava handler,
                // because the stream can no longer take them.
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
            return;
        }
        // Reached only when onNext accepted the error Result; after a throwing onNext, completion
        // is not sent.
        downstream.onComplete();
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }
}
