/*
 * Mutable holder for a start and end DateTime.
 */
package app.state;

import org.joda.time.DateTime;

public final class DateChangedEvent {

    public DateTime start;
    public DateTime end;
}
