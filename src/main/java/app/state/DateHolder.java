/*
 * Mutable holder for a single java.util.Date, null until set.
 */
package app.state;

import java.util.Date;

public final class DateHolder {

    public Date date;
}
