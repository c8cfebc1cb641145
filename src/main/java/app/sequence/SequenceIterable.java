/*
 * Adapts a SourceSequence to Iterable so it can drive for-each loops; each iterator call goes
 * straight to the wrapped sequence.
 */
package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import sources.SourceSequence;

public final class SequenceIterable implements Iterable, KMappedMarker {

    public final Sequence sequence;

    public SequenceIterable(SourceSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
