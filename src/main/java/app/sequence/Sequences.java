/*
 * Collects a Sequence into a List in one pass, choosing the list form by how many elements the
 * iterator yields.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;


public abstract class Sequences extends SequenceBase{

    public static List toList(Sequence $this$toList) {

        Iterator iterator = $this$toList.iterator();
        if (!iterator.hasNext()) {
            // With no elements the shared EmptyList instance is returned, so nothing is allocated.
            return EmptyList.INSTANCE;
        } else {
            Object element = iterator.next();
            if (!iterator.hasNext()) {
                // With exactly one element, listOf builds a single-element list.
                return CollectionsKt.listOf(element);
            } else {
                ArrayList destination = new ArrayList();
                destination.add(element);

                // The do-while is valid because hasNext was just true. For elements a, b and c, a
                // is added before the loop, and b and c are added inside it.
                do {
                    destination.add(iterator.next());
                } while (iterator.hasNext());

                return destination;
            }
        }
    }
}
