/*
 * Two fold operations shared as singletons and picked by mode: joinNames (0) builds a
 * comma-separated string of elements, and mergeContexts (1) adds one element to an accumulated
 * context, which is how AbstractElement.plus uses it.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ContextFolds extends Lambda implements Function2 {

    public static final ContextFolds joinNames = new ContextFolds(0);
    public static final ContextFolds mergeContexts = new ContextFolds(1);
    public final int mode;

    public ContextFolds(int mode) {
        super(2);
        this.mode = mode;
    }

    // Mode 0 joins element names; otherwise merges contexts, keeping the marker element outermost.
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                String acc = (String) first;
                Element element = (Element) second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // An empty accumulator means this is the first element, so no separator is added:
                // folding A and then B from "" gives "A", then "A, B".
                if (acc.length() != 0) {
                    return acc + ", " + element;
                }
                return element.toString();
            default:
                CoroutineContext context = (CoroutineContext) first;
                Element added = (Element) second;
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(added, "element");
                // Removing the added element's key first means an element with the same key is
                // replaced instead of being kept twice.
                CoroutineContext remaining = context.minusKey(added.getKey());
                if (remaining != EmptyCoroutineContext.INSTANCE) {
                    MarkerKey markerKey = MarkerKey.INSTANCE;
                    Marker marker = (Marker) remaining.get(markerKey);
                    // With no marker present, the new element goes first and wraps whatever
                    // remains.
                    if (marker == null) {
                        return new CombinedContext(added, remaining);
                    }
                    CoroutineContext rest = remaining.minusKey(markerKey);
                    // A marker is pulled out and placed outermost: adding C to {marker, B} gives
                    // (marker, (C, B)), and if only the marker remained the result is (marker, C).
                    if (rest == EmptyCoroutineContext.INSTANCE) {
                        return new CombinedContext(marker, added);
                    }
                    return new CombinedContext(marker, new CombinedContext(added, rest));
                }
                // Nothing else remained, so the added element alone forms the whole context.
                return added;
        }
    }
}
