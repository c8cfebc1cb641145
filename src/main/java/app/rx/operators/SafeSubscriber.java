package app.rx.operators;

import te.u0_2;

import app.dimensions.DimensionUtils;
import app.helpers.InsiderHelper;

/**
 * Wrapper class for rxjava consumers of Retrofit responses.
 * The wrapper unwraps the Response object unless there was an error.
 */
public final class SafeSubscriber implements bc.d_2 {

    public final bc.d_2 downstream;

    public boolean done;

    public SafeSubscriber(bc.d_2 downstream) {
        this.downstream = downstream;
    }

    /**
     * A response that fails the status check becomes a ResponseException. done is set first so any
     * later terminal call from upstream is dropped.
     */
    public final void onResult(u0_2 response) {
        if (response.a.e()) {
            downstream.f(response.b);
        } else {
            done = true;
            Throwable t = new ResponseException(response);
            // If the downstream error handler itself throws, both throwables are reported together
            // instead of being rethrown.
            try {
                downstream.onError(t);
            } catch (Throwable inner) {
                InsiderHelper.throwIfFatal(inner);
                DimensionUtils.reportError(new ec.b_2(t, inner));
            }
        }
    }

    @Override
    public final void b() {
        // Completion is suppressed once an error has been sent for a failed response.
        if (!done) {
            downstream.b();
        }
    }

    @Override
    public final void c(dc.b_2 disposable) {
        downstream.c(disposable);
    }

    @Override
    public final void onError(Throwable arg0) {
        // An error after done would be a second terminal event, so it is reported, never
        // delivered.
        if (!done) {
            downstream.onError(arg0);
        } else {
            Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            broken.initCause(arg0);
            DimensionUtils.reportError(broken);
        }
    }

    @Override
    public final void f(Object data) {
        onResult((u0_2) data);
    }

}
