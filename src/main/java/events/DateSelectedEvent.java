/*
 * Carries the picked day as a java.util.Date in one mutable field.
 */
package events;

import java.util.Date;

/**
 * A day was picked on a day picker dialog.
 */
public final class DateSelectedEvent {
    public Date date;
}
