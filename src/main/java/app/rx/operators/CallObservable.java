package app.rx.operators;

import te.c0_2;
import te.h_2;
import te.u0_2;

import app.dimensions.DimensionUtils;
import app.helpers.InsiderHelper;

/**
 * A Observable wrapper for a retrofit Call.
 */
public final class CallObservable extends bc.b_2 {

    public final h_2 call;

    public CallObservable(c0_2 backingCall) {
        this.call = backingCall;
    }

    @Override
    public final void c(bc.d_2 observer) {
        // Since Calls can't be reused, we have to send a copy.
        h_2 call = this.call.i_4();
        // The disposable reaches the observer before the blocking call so it can cancel early.
        // Disposal is re-checked after every step.
        CallDisposable disposable = new CallDisposable(call);
        observer.c(disposable);

        if (!disposable.disposed) {
            boolean terminated = false;
            try {
                // Blocks the subscribing thread until the response arrives.
                u0_2 response = call.b();
                if (!disposable.disposed) {
                    observer.f(response);
                }
                if (!disposable.disposed) {
                    terminated = true;
                    observer.b();
                }
            } catch (Throwable t) {
                InsiderHelper.throwIfFatal(t);
                // Once completion has been signalled, a throw from it cannot become onError, so it
                // is only reported.
                if (terminated) {
                    DimensionUtils.reportError(t);
                } else if (!disposable.disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        InsiderHelper.throwIfFatal(inner);
                        DimensionUtils.reportError(new ec.b_2(t, inner));
                    }
                }
            }
        }
    }
}
