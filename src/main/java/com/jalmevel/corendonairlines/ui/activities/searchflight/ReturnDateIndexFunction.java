package com.jalmevel.corendonairlines.ui.activities.searchflight;

import java.util.ArrayList;
import java.util.function.Function;

import org.joda.time.DateTime;

/**
 * kind is stored but never read; apply always returns the index of the date, or -1 when it is
 * absent.
 */
public final class ReturnDateIndexFunction implements Function {

    /**
     * Selects which function body this instance runs
     */
    public final int kind;

    /**
     * The dates whose index is looked up
     */
    public final ArrayList dates;

    public ReturnDateIndexFunction(final int kind, final ArrayList dates) {
        this.kind = kind;
        this.dates = dates;
    }

    @Override
    public final Object apply(final Object o) {
        // indexOf uses equals, so the first equal date wins when there are duplicates.
        return this.dates.indexOf((DateTime)o);
    }
}
