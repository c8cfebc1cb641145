package coroutines.context;

import functions.CastFunction;

import keys.CastFunctionImpl;

import checks.InsiderHelper;

public abstract class AbstractKey implements Key {

    public final CastFunction castFunction;
    public final Key topmostKey;

    public AbstractKey(Key baseKey, CastFunctionImpl castFunction) {
        InsiderHelper.checkNotNull("baseKey", baseKey);
        this.castFunction = castFunction;
        // If baseKey is itself an AbstractKey, its topmostKey is reused, so nested keys collapse
        // to one root.
        this.topmostKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topmostKey : baseKey;
    }

    public final Element tryCast(Element element) {
        InsiderHelper.checkNotNull("element", element);
        return (Element) castFunction.invoke(element);
    }

}
