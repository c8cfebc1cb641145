package sources;

import app.sequence.Sequence;

/**
 * A sequence that a SequenceIterable or TransformingSequence takes as its source; it adds nothing
 * to {@link Sequence}.
 */
public interface SourceSequence extends Sequence {
}
