/*
 * Single-method contract that takes a row list and returns the list to display.
 */
package adapter;

import java.util.List;

/**
 * Prepares the rows of a list before they are shown (for example gives rows without an id one).
 */
public interface DataUtils {
    List assignMissingIds(List list);
}
