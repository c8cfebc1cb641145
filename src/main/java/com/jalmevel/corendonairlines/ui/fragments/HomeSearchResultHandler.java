/*
 * Single callback type for several home-screen requests, with the mode chosen at construction
 * picking the branch. Modes 0, 2 and 3 receive a Throwable and show an error dialog, each with a
 * different ErrorDialogAction code. Mode 1 receives a flight search response, and any other mode
 * receives a list of banners. Every branch except the banner one also ends the fragment's loading
 * state.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import io.reactivex.functions.Consumer;
import android.content.Intent;

import app.support.AnalyticsEvents;
import base.BaseActivity;
import callbacks.ErrorDialogAction;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.banner.Banner;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import functional.IndexedConsumer;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeSearchResultHandler implements ResultConsumer
{
    public final int mode;
    public final HomeFragment fragment;

    public HomeSearchResultHandler(final HomeFragment fragment, final int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object o)
    {
        final Throwable error;
        switch(mode)
        {
            // Modes 0, 2 and 3 differ only in the action code given to the error dialog: 1, 2 and
            // 0 respectively.
            case 0:
                error = (Throwable) o;
                DialogUtils.showError(fragment.requireActivity(), error, new ErrorDialogAction(1));
                fragment.setLoading(false);
                break;

            case 1:
                final FlightSearchResponse result = (FlightSearchResponse)o;
                // An empty result shows a toast and keeps the user on the home screen; loading is
                // still turned off below.
                if (result.flights.size() == 0)
                {
                    ((BaseActivity) fragment.requireActivity()).showToast(fragment.getString(R.string.Sorry_there_are_no_available_flights_for_your_search));
                } else
                {
                    // The search result and both dates are passed as extras, so
                    // SearchResultActivity depends on these three keys.
                    final Intent intent = new Intent(fragment.requireActivity(), SearchResultActivity.class);
                    intent.putExtra("search_result", result);
                    intent.putExtra("outbound_date", fragment.outboundDate);
                    intent.putExtra("inbound_date", fragment.inboundDate);
                    fragment.startActivity(intent);
                }
                fragment.setLoading(false);
                break;

            case 2:
                error = (Throwable) o;
                DialogUtils.showError(fragment.requireActivity(), error, new ErrorDialogAction(2));
                fragment.setLoading(false);
                break;

            case 3:
                error = (Throwable) o;
                DialogUtils.showError(fragment.requireActivity(), error, new ErrorDialogAction(0));
                fragment.setLoading(false);
                break;

            // Any mode other than 0 to 3 is treated as a banner list; the cast will fail if it is
            // given anything else.
            default:
                final ArrayList<Banner> actions = (ArrayList<Banner>) o;
                final List<Banner> filteredActions = new ArrayList<>();
                // Banners are first copied into a new list through IndexedConsumer, then those
                // matching AncillaryFilterPredicate(13) are removed from that copy.
                actions.forEach(new IndexedConsumer(4, filteredActions));
                filteredActions.removeIf(new AncillaryFilterPredicate(13));
                // If nothing is left after filtering, the old banners stay on screen and no
                // tracking is sent.
                if (filteredActions.size() > 0)
                {
                    fragment.banners.clear();
                    fragment.banners.addAll(filteredActions);
                    fragment.bannerAdapter.notifyDataSetChanged();
                    // Only the first banner is tracked, at position 0.
                    AnalyticsEvents.trackBanner(filteredActions.get(0), 0);
                }
                break;
        }
    }
}
