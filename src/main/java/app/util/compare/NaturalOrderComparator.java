/*
 * Singleton comparator that sorts Comparable values ascending, e.g. 1 before 2, after passing both
 * to InsiderHelper.checkNotNull; non-Comparable arguments fail the cast with ClassCastException.
 * reversed() returns the ReverseOrderComparator singleton, so reversing twice gives back this
 * instance.
 */
package app.util.compare;

import java.util.Comparator;

import app.helpers.InsiderHelper;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        InsiderHelper.checkNotNull("a", a);
        InsiderHelper.checkNotNull("b", b);
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}
