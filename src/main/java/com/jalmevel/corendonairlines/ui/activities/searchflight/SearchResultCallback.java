/*
 * Serves two roles for the search result activity. As a cell click listener it checks the chosen
 * flights, refusing a return departure earlier than the outbound arrival, then builds an
 * alternative-flight confirmation popup or goes straight to passengers. As an Rx consumer, kind 1
 * stores a new search response in the activity and the shared app state and refreshes the screen,
 * while every other kind reports an error; both paths dismiss the activity's progress dialog.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import io.reactivex.functions.Consumer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;

import org.joda.time.base.BaseDateTime;

import app.util.DialogUtils;
import app.support.AnalyticsEvents;
import dialogbuilder.BottomDialogBuilder;
import com.jalmevel.corendonairlines.App;
import com.jaychang.srv.SimpleCell;
import alert.BottomDialog;
import utils.DimensionUtils;
import app.handlers.ActionClickListener;
import app.handlers.DismissClickListener;

public final class SearchResultCallback implements SimpleCell.OnCellClickListener, Consumer {

    /**
     * Selects which callback body this instance runs
     */
    public final int kind;
    /**
     * The click path reads this activity's indexes, flags and response, and the consumer path
     * writes them.
     */
    public final SearchResultActivity activity;

    public SearchResultCallback(final SearchResultActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCellClicked(final Object o) {
        final SimpleItem simpleItem = (SimpleItem)o;
        final SearchResultActivity activity = this.activity;
        // Clicks do nothing unless the activity allows continuing. Index 0 of flights is read with
        // the outbound index and index 1 with the inbound index.
        if (activity.canContinue) {
            boolean isAlternative = activity.searchResponse.flights.get(0).value.get(activity.outboundFlightIndex).key.isAlternative;
            // The pair counts as alternative when either flight is; the second list is read only
            // when inboundSelected is set, so without it flights.get(1) is never touched.
            if (activity.inboundSelected && !isAlternative && activity.searchResponse.flights.get(1).value.get(activity.inboundFlightIndex).key.isAlternative) {
                isAlternative = true;
            }
            if (activity.inboundSelected) {
                final FlightRouteKeyValue flightRouteKeyValue = activity.searchResponse.flights.get(0).value.get(activity.outboundFlightIndex);
                final BaseDateTime departureDate = activity.searchResponse.flights.get(1).value.get(activity.inboundFlightIndex).key.departureDate;
                final BaseDateTime arriveDate = flightRouteKeyValue.key.arriveDate;
                // A missing arrival date is compared as the current time
                final long arriveMillis = arriveDate == null ? System.currentTimeMillis() : arriveDate.getMillis();
                // Equal times pass. For example, an arrival at 10:00 with a return departure at
                // 09:30 shows the error and stops, while 10:00 continues.
                if (departureDate.getMillis() < arriveMillis) {
                    DialogUtils.showMessage(activity, activity.getString(R.string.We_re_unable_to_process_your_request), activity.getString(R.string.The_return_flight_selected_cannot_be_earlier_than_the_departure_flight_Please_choose_an_alternative_flight_to_continue));
                    return;
                }
            }
            if (isAlternative) {
                final View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.default_popup, null);
                final Button button = (Button)inflate.findViewById(R.id.cancel);
                final Button button2 = (Button)inflate.findViewById(R.id.submit);
                final TextView textView = (TextView)inflate.findViewById(R.id.title);
                final TextView textView2 = (TextView)inflate.findViewById(R.id.subtitle);
                button.setText(activity.getString(R.string.Cancel));
                button2.setText(activity.getString(R.string.Continue));
                textView.setText(activity.getString(R.string.You_have_chosen_an_alternative_flight));
                textView2.setText(activity.getString(R.string.Please_note_that_you_have_selected_the_alternative_flight_that_suits_your_search_criteria));
                // Cancel dismisses the dialog, and Continue passes the activity and dialog to an
                // action listener of kind 3.
                final BottomDialogBuilder taggedDelegate = new BottomDialogBuilder(activity);
                taggedDelegate.setDialogTheme(3);
                taggedDelegate.setCustomView(inflate);
                taggedDelegate.setDimAmount(DimensionUtils.toPixels(activity, 12));
                taggedDelegate.setCancelable(true);
                final BottomDialog dialog = taggedDelegate.createDialog();
                button.setOnClickListener(new DismissClickListener(dialog, 2));
                button2.setOnClickListener(new ActionClickListener(activity, 3, dialog));
            }
            else {
                activity.openPassengers();
            }
        }
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // Listed first but runs only for kinds other than 1, and expects the item to be a
            // Throwable.
            default: {
                this.activity.progressDialog.dismiss();
                DialogUtils.showError(this.activity, (Throwable)o, null);
                break;
            }
            case 1: {
                final SearchResultActivity activity = this.activity;
                // One expression assigns the response to both the activity and the shared app
                // state, so both hold the same object.
                App.instance.sharedState.searchResponse = (activity.searchResponse = (FlightSearchResponse)o);
                AnalyticsEvents.trackFlightList();
                activity.showRouteSummary();
                activity.rebuildList();
                // Selections are cleared after the list is rebuilt, so a new response starts with
                // no outbound or inbound flight chosen.
                activity.outboundSelected = false;
                activity.inboundSelected = false;
                activity.progressDialog.dismiss();
                break;
            }
        }
    }
}
