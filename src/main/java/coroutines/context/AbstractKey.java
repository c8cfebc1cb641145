/*
 * Key built on a base key; it holds a cast function that tryCast applies to an element.
 */
package coroutines.context;

import kotlin.jvm.functions.Function1;

import checks.InsiderHelper;

public abstract class AbstractKey implements Key {

    public final Function1 castFunction;
    public final Key topmostKey;

    public AbstractKey(Key baseKey, Function1 castFunction) {
        InsiderHelper.checkNotNull("baseKey", baseKey);
        this.castFunction = castFunction;
        // Chains collapse to the root: if K1 is built on the plain key K0 and K2 is built on K1,
        // both record K0 as topmostKey.
        this.topmostKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topmostKey : baseKey;
    }

    public final Element tryCast(Element element) {
        InsiderHelper.checkNotNull("element", element);
        // If the function returns something that is not an Element, this cast throws
        // ClassCastException.
        return (Element) castFunction.invoke(element);
    }

}
