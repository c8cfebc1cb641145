/*
 * Holds two shared Options constants built from the values 1 and 2.
 */
package app.stream;

import common.Options;

public abstract class StreamOptions {
    public static final Options FIRST_OPTION = new Options(1);
    public static final Options SECOND_OPTION = new Options(2);
}
