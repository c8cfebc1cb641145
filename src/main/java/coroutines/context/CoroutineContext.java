/*
 * Keyed collection of elements that supports fold, lookup by key, removal by key and combination
 * with another context.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    public CoroutineContext plus(CoroutineContext context);

}
