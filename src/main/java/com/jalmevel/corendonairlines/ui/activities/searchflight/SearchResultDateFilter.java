/*
 * Tests whether a date equals the activity's outbound date for kind 0 or its inbound date for any
 * other kind. Joda equality also requires the same chronology and zone, so equal instants in
 * different zones fail.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import java.util.function.Predicate;

import org.joda.time.DateTime;

public final class SearchResultDateFilter implements Predicate {

    /**
     * Selects which predicate body this instance runs
     */
    public final int kind;

    /**
     * The activity holding the dates to compare against
     */
    public final SearchResultActivity activity;

    public SearchResultDateFilter(final SearchResultActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean test(final Object o) {
        return switch (this.kind) {
            case 0 -> ((DateTime)o).equals(this.activity.outboundDate);
            default -> ((DateTime)o).equals(this.activity.inboundDate);
        };
    }
}
