/*
 * Mutable holder for a DateTime with an index and a selected flag.
 */
package app.state;

import org.joda.time.DateTime;

public final class DateSelection {

    public DateTime date;
    public int index;
    public boolean selected;
}
