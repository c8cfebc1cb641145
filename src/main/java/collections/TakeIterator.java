/*
 * Iterator over a TakeSequence. It copies the count into left and opens the source's iterator once
 * at construction, then counts left down with each element returned.
 */
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.sequence.TakeSequence;

/**
 * One pass over a TakeSequence: yields at most count elements of its source, then stops.
 */
public final class TakeIterator implements Iterator {

    public int left;
    public final Iterator iterator;

    public TakeIterator(TakeSequence sequence) {
        this.left = sequence.count;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        // Checking left first means the source is not consulted again once the limit is reached.
        return left > 0 && iterator.hasNext();
    }

    @Override
    public Object next() {
        // Past the limit, next throws even if the source has more; before it, an exhausted source
        // throws from its own next.
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return iterator.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
