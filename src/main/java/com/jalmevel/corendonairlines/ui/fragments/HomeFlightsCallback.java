/*
 * Consumes a list of flights loaded for the home screen, passes it to the fragment for display and
 * ends the loading state. When shouldUpdate is set, it then starts a fetch of available dates for
 * the route between the fragment's current origin and destination airport codes.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;


public final class HomeFlightsCallback implements ResultConsumer
{
    public final HomeFragment fragment;
    public final String text;
    public final int position;
    public final boolean shouldUpdate;

    public HomeFlightsCallback(final HomeFragment fragment, final String text, final int position, final boolean shouldUpdate)
    {
        this.fragment = fragment;
        this.text = text;
        this.position = position;
        this.shouldUpdate = shouldUpdate;
    }

    @Override
    public void accept(final Object o)
    {
        final ArrayList result = (ArrayList)o;
        // The second argument is true when the search text is empty, so the fragment knows whether
        // the list is filtered.
        fragment.showFlights(result, text.isEmpty(), position);
        fragment.setLoading(false);
        // The origin and destination airports are read when the result arrives, not when the
        // request was made, so the dates follow the current selection.
        if (shouldUpdate)
        {
            final String from = fragment.originAirport.code;
            final String to = fragment.destinationAirport.code;
            fragment.fetchFlightDates(fragment.app.getRepository().getAvailableDates(from, to), true);
        }
    }
}
