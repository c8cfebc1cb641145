/*
 * Runs CallObservable, wrapped in IndexedObservable, over a fake retrofit Call and checks what
 * observers see. Mode 0 unwraps the response body and turns an error status into a
 * ResponseException. Mode 1 emits a Result that wraps the response in either case.
 */
package app.rx.operators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class CallObservableTest {

    /** A call that answers with a fixed response; every clone counts as one execution. */
    static final class FixedCall implements Call<String> {
        final Response<String> response;
        /**
         * A one-element array shared by a call and all its clones, so executions from every
         * subscription add up in one place.
         */
        final int[] executions;

        FixedCall(Response<String> response, int[] executions) {
            this.response = response;
            this.executions = executions;
        }

        @Override public Response<String> execute() throws IOException {
            executions[0]++;
            return response;
        }
        /**
         * Asynchronous use throws, so these tests pass only if the observable drives the call
         * through execute.
         */
        @Override public void enqueue(Callback<String> callback) { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public Call<String> clone() { return new FixedCall(response, executions); }
        @Override public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    private static Response<String> notFound() {
        return Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "missing"));
    }

    @Test
    public void bodyModeUnwrapsSuccessAndTurnsErrorStatusIntoResponseException() {
        int[] executions = new int[1];
        TestObserver<Object> ok = new TestObserver<>();
        new IndexedObservable(new CallObservable(new FixedCall(Response.success("body"), executions)), 0).subscribe(ok);
        ok.assertValues("body").assertComplete();

        TestObserver<Object> failed = new TestObserver<>();
        IndexedObservable observable = new IndexedObservable(new CallObservable(new FixedCall(notFound(), executions)), 0);
        observable.subscribe(failed);
        failed.assertNoValues().assertNotComplete().assertError(ResponseException.class);
        // The ResponseException is also an HttpException, and it carries the 404 status.
        assertEquals(404, ((HttpException) failed.errors().get(0)).code());

        // A second subscription runs a fresh copy of the call.
        observable.subscribe(new TestObserver<>());
        // One execution each for the success, the 404 and this third subscription makes 3.
        assertEquals(3, executions[0]);
    }

    @Test
    public void resultModeHandsOverErrorStatusAsAResult() {
        TestObserver<Object> observer = new TestObserver<>();
        new IndexedObservable(new CallObservable(new FixedCall(notFound(), new int[1])), 1).subscribe(observer);
        // In mode 1 the 404 neither raises an error nor ends the stream early: one value arrives,
        // then completion.
        observer.assertNoErrors().assertComplete().assertValueCount(1);
        Result result = (Result) observer.values().get(0);
        // isError is false because the 404 arrived as a response, so it counts as a result, not a
        // failure.
        assertTrue(!result.isError());
        assertEquals(404, result.response().code());
    }
}
