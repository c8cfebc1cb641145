/*
 * getKey is what a context lookup matches against.
 */
package coroutines.context;

/**
 * One entry of a CoroutineContext, which is itself a context holding just this entry.
 */
public interface Element extends CoroutineContext {

    Key getKey();
}
