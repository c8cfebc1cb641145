/*
 * Checks how contexts combine: adding an element whose key is already present replaces the old
 * one, while the element under MarkerKey.INSTANCE ends up as the outer element of the
 * CombinedContext however early it was added. Two small AbstractElement subclasses supply the
 * elements, and their toString values make the combined order readable. The test also covers
 * removing a key and adding the empty context, both on a single element.
 */
package coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContextFoldsTest {

    /**
     * Two separate anonymous Key instances, so the context treats NAME and ID as different keys.
     */
    static final Key NAME = new Key() { };
    static final Key ID = new Key() { };

    /**
     * Holds only a label; toString returns it, so the context's toString shows elements by name.
     */
    static final class Named extends AbstractElement {
        final String name;

        Named(Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static final class Interceptor extends AbstractElement implements Marker {
        Interceptor() {
            super(MarkerKey.INSTANCE);
        }

        @Override
        public String toString() {
            return "marker";
        }
    }

    @Test
    public void laterElementReplacesSameKeyAndMarkerStaysOutermost() {
        Interceptor marker = new Interceptor();
        Named first = new Named(NAME, "first");
        Named second = new Named(NAME, "second");
        Named id = new Named(ID, "id");

        // The three plus calls give NAME, ID and the marker; second takes the NAME slot that first
        // held.
        CoroutineContext context = marker.plus(first).plus(id).plus(second);
        assertSame(second, context.get(NAME));
        assertSame(id, context.get(ID));
        assertSame(marker, context.get(MarkerKey.INSTANCE));
        assertTrue(context instanceof CombinedContext);
        // The marker was added first, yet it is the outer element field of the combined context.
        assertSame(marker, ((CombinedContext) context).element);
        // The replaced NAME element now prints after id, and the marker prints last.
        assertEquals("[id, second, marker]", context.toString());

        CoroutineContext withoutName = context.minusKey(NAME);
        assertNull(withoutName.get(NAME));
        // Removing the only key of a lone element leaves the shared empty instance, not a new
        // empty context.
        assertSame(EmptyCoroutineContext.INSTANCE, first.minusKey(NAME));
        // Adding the empty context changes nothing, so the element itself is returned.
        assertSame(first, first.plus(EmptyCoroutineContext.INSTANCE));
    }
}
