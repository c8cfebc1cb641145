/*
 * Looks up or removes one element by key under two match rules: a plain key matches by identity,
 * and an AbstractKey matches through isSubKey and then its cast.
 */
package coroutines.context;

/**
 * Lookup and removal for a single element. A plain key matches only itself; an AbstractKey also
 * matches an element whose key derives from the same root, when its cast accepts the element.
 */
public final class PolymorphicKeys {

    private PolymorphicKeys() {
    }

    static boolean isSubKey(AbstractKey key, Key elementKey) {
        return elementKey == key || key.topmostKey == elementKey;
    }

    public static Element getPolymorphicElement(Element element, Key key) {
        if (key instanceof AbstractKey) {
            AbstractKey abstractKey = (AbstractKey) key;
            // Both tests must pass, so a matching key whose tryCast returns null still gives null.
            return isSubKey(abstractKey, element.getKey()) ? abstractKey.tryCast(element) : null;
        }
        return element.getKey() == key ? element : null;
    }

    public static CoroutineContext minusPolymorphicKey(Element element, Key key) {
        if (key instanceof AbstractKey) {
            AbstractKey abstractKey = (AbstractKey) key;
            // Mirrors the lookup: this returns the empty context exactly when
            // getPolymorphicElement would return non-null, and otherwise the same element object.
            return isSubKey(abstractKey, element.getKey()) && abstractKey.tryCast(element) != null
                    ? EmptyCoroutineContext.INSTANCE
                    : element;
        }
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }
}
