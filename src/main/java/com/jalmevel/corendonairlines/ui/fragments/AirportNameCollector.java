/*
 * Turns each online check-in airport into a list cell, which it adds to the fragment's
 * disposables, and collects into the shared names list the names of airports whose online boarding
 * card flag is off.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.model.checkin.OnlineCheckInAirport;
import checkin.ui.listeners.OnlineCheckInAirportCell;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class AirportNameCollector implements Consumer
{
    public final OnlineCheckInAirports fragment;
    public final List names;

    public AirportNameCollector(final OnlineCheckInAirports fragment, ArrayList airportNames)
    {
        this.fragment = fragment;
        this.names = airportNames;
    }

    @Override
    public void accept(final Object airport)
    {
        final OnlineCheckInAirport airport2 = (OnlineCheckInAirport)airport;
        final OnlineCheckInAirportCell item = new OnlineCheckInAirportCell();
        item.airport = airport2;
        // Every airport gets a cell and is added to the fragment, whatever its flag; only the name
        // collection below is filtered.
        fragment.disposables.add(item);
        // Airports without an online boarding card are the ones named in the fragment's notice
        // text.
        if (!airport2.onlineBoardingCardFlag)
        {
            names.add(airport2.name);
        }
    }
}
