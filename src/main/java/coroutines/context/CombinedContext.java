/*
 * Immutable linked context: each node pairs one element with the rest of the context. Lookups walk
 * outward-in, folds run inner-first, removal rebuilds only the path it changes, and equality
 * compares element sets regardless of nesting.
 */
package coroutines.context;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

/**
 * A context of two or more elements: element is the outermost one and left holds the rest, so
 * lookups try element first and folds visit left first.
 */
public final class CombinedContext implements CoroutineContext, Serializable {

    public final Element element;
    public final CoroutineContext left;

    public CombinedContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Element get(Key key) {
        // Iterates rather than recursing, so deep chains do not grow the stack.
        CombinedContext cur = this;
        while (true) {
            Element found = cur.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
            } else {
                // The innermost left is a lone element, so its own get ends the search.
                return next.get(key);
            }
        }
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // With left A and element B, the result is op(op(initial, A), B): the innermost element is
        // folded first and this node's element last.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        // Removing the outer element just leaves the rest.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Getting the same instance back means the key was absent, so this node is reused and
        // callers can test for change by identity.
        if (newLeft == left) {
            return this;
        }
        // A single surviving element is returned bare, not wrapped in a one-element node.
        if (newLeft == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(element, newLeft);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding the empty context returns this node; otherwise the other context's elements are
        // folded into this one by mergeContexts.
        return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextFolds.mergeContexts);
    }

    private int size() {
        // Starts at 2, for this element and the final lone element, and adds one per nested node;
        // a chain of three elements gives 3.
        int size = 2;
        CoroutineContext cur = left;
        while (cur instanceof CombinedContext) {
            cur = ((CombinedContext) cur).left;
            size++;
        }
        return size;
    }

    private boolean containsAll(CombinedContext other) {
        CombinedContext cur = other;
        while (true) {
            // Every element of other must be found under its key in this context and be equal to
            // it.
            if (!cur.element.equals(get(cur.element.getKey()))) {
                return false;
            }
            CoroutineContext next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
            } else {
                Element last = (Element) next;
                return last.equals(get(last.getKey()));
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext)) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        // Equal sizes plus containment mean the same elements, whatever their order.
        return that.size() == size() && that.containsAll(this);
    }

    @Override
    public int hashCode() {
        // The sum of the parts gives equal contexts built the same way equal hashes.
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        // The fold visits elements innermost first, so names appear in that order inside the
        // brackets.
        return "[" + fold("", ContextFolds.joinNames) + "]";
    }
}
