/*
 * Element type that ContextFolds.mergeContexts moves to the outermost position when it merges
 * contexts.
 */
package coroutines.context;

public interface Marker extends Element {

    static final int DEFAULT = 0;

}
