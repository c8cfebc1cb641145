/*
 * Handles the response of the online check-in airport request for its fragment, with the mode
 * picking the branch. On success it hides the spinner, sorts the airports, builds their cells and,
 * when any airport lacks an online boarding card, shows a notice listing those names. On failure
 * it logs the error message and hides the spinner.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import android.text.TextUtils;
import android.view.View;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.OnlineCheckInAirport;
import app.handlers.ValueExtractor;
import logging.AnalyticsLogger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class OnlineCheckInHandler implements ResultConsumer
{
    public final int mode;
    public final OnlineCheckInAirports fragment;

    public OnlineCheckInHandler(final OnlineCheckInAirports fragment, final int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object o)
    {
        switch(mode)
        {
            case 0:
                final List<OnlineCheckInAirport> result = (List<OnlineCheckInAirport>) o;
                fragment.spinner.setVisibility(View.GONE);
                AnalyticsLogger.debug(new Object[]{result});
                // Sorting happens in place on the received list, before the cells are built, so
                // cells and names follow the sorted order.
                Collections.sort(result, Comparator.comparing(new ValueExtractor(16)));
                final ArrayList<String> airportNames = new ArrayList<>();
                // AirportNameCollector adds one cell per airport to the fragment and fills
                // airportNames with the names of airports without an online boarding card.
                result.forEach(new AirportNameCollector(fragment, airportNames));
                // If every airport supports online boarding cards, the notice text is left as it
                // was.
                if (!airportNames.isEmpty())
                {
                    // Example: names "A" and "B" are joined as "A, B" and formatted into the
                    // string resource.
                    fragment.noBoardingPassInfo.setText(fragment.requireContext().getResources().getString(R.string.Without_online_boarding_pass_airports, new Object[]{TextUtils.join(", ", airportNames)}));
                }
                break;

            default:
                final Throwable error = (Throwable) o;
                AnalyticsLogger.error(new Object[]{error.getMessage()});
                fragment.spinner.setVisibility(View.GONE);
                break;
        }
    }
}
