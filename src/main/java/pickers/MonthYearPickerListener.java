/*
 * Consumer that, when handed an element, sets the boolean extra "casab" to true on the intent it
 * was built with.
 */
package pickers;

import android.content.Intent;

import java.util.function.Consumer;

/**
 * Marks an intent once a matching element was found; kind 1 is the passengers screen, where a
 * basket flight operated under the CASAB flight number tells the services screen so ("casab").
 */
public final class MonthYearPickerListener implements Consumer<Object> {
    public final int kind;
    public final Intent intent;

    public MonthYearPickerListener(int kind, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void accept(Object found) {
        // Any call sets the extra, whatever element is passed in.
        intent.putExtra("casab", true);
    }
}
