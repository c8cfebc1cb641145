/*
 * Checks two things about ScopedProvider.scoped: that it calls its delegate once and then returns
 * the kept value, and that a get re-entered from inside the delegate, whose two calls produce
 * different objects, is refused with an IllegalStateException that mentions recursion.
 */
package scoped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.inject.Provider;

import org.junit.Test;

public class ScopedProviderTest {

    @Test
    public void theDelegateRunsOnceAndItsValueIsKept() {
        final int[] calls = {0};
        Provider scoped = ScopedProvider.scoped(() -> {
            calls[0]++;
            return new Object();
        });
        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void aRecursiveCallThatGivesAnotherValueIsRefused() {
        final Provider[] self = new Provider[1];
        final int[] depth = {0};
        // The outer get re-enters once, at depth 0. The inner call returns one new object and the
        // outer call then returns another, so the two results differ.
        self[0] = ScopedProvider.scoped(() -> {
            if (depth[0]++ == 0) {
                self[0].get();
            }
            return new Object();
        });
        try {
            self[0].get();
            fail("recursive provider with different results was accepted");
        } catch (IllegalStateException expected) {
            assertEquals(true, expected.getMessage().contains("recursively"));
        }
    }
}
