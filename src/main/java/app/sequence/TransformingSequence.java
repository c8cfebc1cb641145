/*
 * Pairs a SourceSequence with a Function1 for lazy mapping: no element is transformed until a
 * TransformingIterator, created on each iterator call, pulls it.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import sources.SourceSequence;

public final class TransformingSequence implements Sequence {

    public final Sequence sequence;
    public final Function1 transformer;

    public TransformingSequence(SourceSequence sequence, Function1 function1) {
        this.sequence = sequence;
        this.transformer = function1;
    }
    @Override
    public Iterator iterator() {
        return new TransformingIterator(this);
    }
}
