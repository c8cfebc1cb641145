/*
 * Turns one map entry of group name and airport list into list rows: a header cell carrying the
 * upper-cased name, then each airport handed to an item consumer of kind 2 on the same activity.
 * An empty list adds nothing, so no header appears without airports under it.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

import actions.AdapterItemConsumer;
import com.jalmevel.corendonairlines.App;
import wa.CountryCell;

public final class AirportGroupConsumer implements BiConsumer {

    /**
     * The activity whose list receives the airport groups
     */
    public final SelectAirport activity;

    public AirportGroupConsumer(final SelectAirport activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        final String s = (String)o;
        final List list = (List)o2;
        // Non-empty groups get a header followed by their airports
        if (list.size() > 0) {
            final CountryCell header = new CountryCell();
            // Upper-casing uses the app's language tag, so locale-specific case rules apply to the
            // header text.
            header.name = s.toUpperCase(Locale.forLanguageTag(App.instance.language));
            this.activity.calendarAdapter.add(header);
            list.forEach(new AdapterItemConsumer(2, this.activity));
        }
    }
}
