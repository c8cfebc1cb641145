/*
 * Walks a TransformingSequence by pulling each element from the underlying iterator and passing it
 * through the owner's transformer. hasNext defers to the underlying iterator, so the output has as
 * many elements as the source.
 */
package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, KMappedMarker {

    public final Iterator iterator;
    public final TransformingSequence owner;

    public TransformingIterator(TransformingSequence transformingSequence) {
        owner= transformingSequence;
        // The underlying iterator is obtained once, at construction.
        iterator=transformingSequence.sequence.iterator();
    }

    @Override
    public void remove() {
        // Removal always throws, because the view is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        // The transformer runs only when an element is requested.
        return owner.transformer.invoke(iterator.next());
    }
}
