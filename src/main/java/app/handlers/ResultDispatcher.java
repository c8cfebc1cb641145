/*
 * Delivers an asynchronous result to the screen held in target, with targetId selecting both the
 * screen type and the handling. Case 0 rebuilds the shared outbound date list from a flight dates
 * response and refreshes the flight change search. Cases 1 and 2 forward to static helpers on the
 * payment and services screens. Any other id hands the dates to the home fragment, and
 * dispatchContext is passed through as a flag in every case.
 */
package app.handlers;

import functions.ResultConsumer;
import io.reactivex.functions.Consumer;
import sorting.DateSorter;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.FlightDatesResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.HashSet;

import org.joda.time.DateTime;

/**
 * Generic result dispatcher to provide concrete behavior when the result of
 * an operation is ready
 */
public final class ResultDispatcher implements ResultConsumer {
    public final int targetId;
    public final Object target;
    /**
     * In case 0, decides whether the first available date replaces the activity's dateToChange;
     * the other cases pass it on unchanged.
     */
    public final boolean dispatchContext;

    public ResultDispatcher(int targetId, Object target, boolean dispatchContext) {
        this.targetId = targetId;
        this.target = target;
        this.dispatchContext = dispatchContext;
    }

    @Override
    public final void accept(Object result) {
        switch (this.targetId) {
            case 0: {
                FlightChangeNewSearchActivity activity = (FlightChangeNewSearchActivity) this.target;
                FlightDatesResponse response = (FlightDatesResponse) result;
                // The copy into a HashSet keeps each date once, but in no set order, which is why
                // the list is sorted afterwards.
                HashSet<DateTime> total = new HashSet<>(response.flightDates);
                App app = App.getInstance();
                /* Initialize the new list */
                if (app.sharedState.outboundFlights == null) app.sharedState.outboundFlights = new ArrayList<>();
                app.sharedState.outboundFlights.clear();
                app.sharedState.outboundFlights.addAll(total);
                // Sorting happens before index 0 is read, so the chosen date is the first in
                // DateSorter's order.
                app.sharedState.outboundFlights.sort(new DateSorter(6));
                // An empty response leaves dateToChange unchanged, and a false dispatchContext
                // keeps it whatever the dates are.
                if (app.sharedState.outboundFlights.size() > 0 && dispatchContext) {
                    activity.dateToChange = app.sharedState.outboundFlights.get(0);
                }

                activity.updateSearchHeader();

                // Cleared only after the header update, marking the search as finished before the
                // progress dialog closes.
                activity.loading = false;
                activity.progressDialog.dismiss();
                return;
            }
            case 1:
                PaymentActivity.onVoucherListLoaded((PaymentActivity) this.target, this.dispatchContext, (ArrayList) result);
                return;
            case 2:
                ServicesActivity.updateBasket((ServicesActivity) this.target, this.dispatchContext, (BasketDetail) result);
                return;
            default:
                ((HomeFragment) this.target).onFlightDatesLoaded(this.dispatchContext, (FlightDatesResponse) result);
                return;
        }
    }
}
