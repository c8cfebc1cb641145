/*
 * Iterator factory implemented by TakeSequence and TransformingSequence.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
