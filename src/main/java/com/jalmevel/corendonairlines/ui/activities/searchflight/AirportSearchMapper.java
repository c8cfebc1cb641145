/*
 * Maps one map entry whose value is an airport list to a new list holding only the airports that
 * the kind 0 AirportMatchFilter accepts for this query and locale; the entry's key is not used.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class AirportSearchMapper implements Function {

    /**
     * The locale used to lower-case airport fields
     */
    public final Locale locale;

    /**
     * The query field of this lambda
     */
    public final String query;

    public AirportSearchMapper(final String query, final Locale locale) {
        this.locale = locale;
        this.query = query;
    }

    @Override
    public final Object apply(final Object o) {
        return ((List)((Map.Entry)o).getValue()).stream().filter(new AirportMatchFilter(0, this.locale, this.query)).collect(Collectors.toList());
    }
}
