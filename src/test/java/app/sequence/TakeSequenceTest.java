/*
 * Checks TakeSequence and TransformingSequence over a source that counts how often it is iterated;
 * Sequences.toList drains one pass. Both wrappers re-read their source on every pass instead of
 * caching it. Take stops pulling once it has reached its count.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import sources.SourceSequence;

public class TakeSequenceTest {

    static final class ListSequence implements SourceSequence {
        final List<Object> items;
        /**
         * Incremented on each iterator() call, that is, once per pass.
         */
        int passes;

        ListSequence(Object... items) {
            this.items = Arrays.asList(items);
        }

        @Override
        public Iterator iterator() {
            passes++;
            return items.iterator();
        }
    }

    @Test
    public void takeStopsAtCountAndEveryPassRestartsTheSource() {
        ListSequence source = new ListSequence("a", "b", "c", "d");
        TakeSequence take = new TakeSequence(source, 2);
        assertEquals(Arrays.asList("a", "b"), Sequences.toList(take));
        assertEquals(Arrays.asList("a", "b"), Sequences.toList(take));
        // Two lists taken means two passes over the source, so nothing is cached between them.
        assertEquals(2, source.passes);
        assertTrue(Sequences.toList(new TakeSequence(source, 0)).isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeCountIsRefused() {
        new TakeSequence(new ListSequence("a"), -1);
    }

    @Test
    public void transformerRunsOnEveryPass() {
        ListSequence source = new ListSequence(1, 2, 3);
        int[] calls = new int[1];
        TransformingSequence doubled = new TransformingSequence(source, x -> {
            calls[0]++;
            return ((Integer) x) * 2;
        });
        assertEquals(Arrays.asList(2, 4, 6), Sequences.toList(doubled));
        assertEquals(Arrays.asList(2, 4), Sequences.toList(new TakeSequence(doubled, 2)));
        // 3 calls for the full pass plus 2 for the take of 2, which never asks for the third
        // element, gives 5.
        assertEquals(5, calls[0]);
    }
}
