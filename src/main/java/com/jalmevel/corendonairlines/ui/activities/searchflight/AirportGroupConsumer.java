package com.jalmevel.corendonairlines.ui.activities.searchflight;

import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

import actions.AdapterItemConsumer;
import headers.SectionHeaderItem;
import state.AppState;

/**
 * Adds one header and then the airports for each group key; empty groups add nothing.
 */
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
            final SectionHeaderItem header = new SectionHeaderItem();
            // Upper-cases with the app's language rather than the device default, so
            // language-specific case rules follow the chosen language.
            header.title = s.toUpperCase(Locale.forLanguageTag(AppState.instance.language));
            this.activity.adapter.add(new Object[] { header });
            list.forEach(new AdapterItemConsumer(2, this.activity));
        }
    }
}
