/*
 * Singleton comparator that sorts Comparable values descending by comparing the second argument to
 * the first, so compare(1, 2) is positive; reversed() returns the NaturalOrderComparator
 * singleton, and non-Comparable arguments fail the cast.
 */
package app.util.compare;

import java.util.Comparator;

import app.helpers.InsiderHelper;

public final class ReverseOrderComparator implements Comparator {

    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        InsiderHelper.checkNotNull("a", a);
        InsiderHelper.checkNotNull("b", b);
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
