/*
 * Maps a 1-based value to a 0-based one, for example 3 gives 2; zero throws a NullPointerException
 * through throw null.
 */
package util;

/**
 * Position of a 1-based enum value in its declaration order (1 gives 0).
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
