package app.sequence;

import filters.DateFilter;

import java.util.Iterator;

import app.datastore.ViewLambda;

import sources.SourceSequence;

/**
 * Each iterator call creates a new source iterator, so the transformer runs again on every pass.
 */
public final class TransformingSequence implements Sequence {

    public final Sequence sequence;
    public final DateFilter transformer;

    public TransformingSequence(SourceSequence sequence, ViewLambda function1) {
        this.sequence = sequence;
        this.transformer = function1;
    }
    @Override
    public Iterator iterator() {
        return new TransformingIterator(this);
    }
}
