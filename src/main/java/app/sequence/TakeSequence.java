/*
 * Pairs a non-null source Sequence with a non-negative count, and hands itself to a new
 * TakeIterator on every iterator call.
 */
package app.sequence;

import java.util.Iterator;

import collections.TakeIterator;

import kotlin.jvm.internal.Intrinsics;

public final class TakeSequence implements Sequence{
        public final Sequence source;
        public final int count;

        public TakeSequence(Sequence source,int count) {
            Intrinsics.checkNotNullParameter(source,"sequence");
            this.source=source;
            this.count=count;
            // A count of 0 passes; -1 throws with the message "count must be non-negative, but was
            // -1.".
            if(!(count>=0)){
                throw new IllegalArgumentException(("count must be non-negative, but was "+(count+".")).toString());
            }
        }
        @Override
        public Iterator iterator() {
            return new TakeIterator(this);
        }
}
