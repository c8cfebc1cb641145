/*
 * Callback that exposes its coroutine context and receives a result through resumeWith.
 */
package coroutines.context;

public interface Continuation<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);

}
