/*
 * Loads the flight's special services before the baggage list. It stores one chosen service on the
 * activity, and then calls loadServices whether the lookup succeeded or failed.
 */
package ancillaryui;

import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceListResponse;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;
import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;

import api.ApiCallback;

/**
 * Special services of a PRO fare's flight, read by the baggage screen: the cabin bag (CBBE) is
 * offered as the first row when the flight sells it, then the baggage list loads.
 */
public final class ServiceListCallback extends ApiCallback {
    public final BaggagesListActivity activity;

    public ServiceListCallback(BaggagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        SpecialServiceListResponse response = (SpecialServiceListResponse) data;
        // Only the first flight of the reply is read. The first service that
        // AncillaryFilterPredicate(2) accepts becomes specialService, or null when none does. The
        // cast is needed because the stream is untyped.
        activity.specialService = (SpecialService) response.Flights.get(0).SpecialServices.stream()
                .filter(new AncillaryFilterPredicate(2)).findFirst().orElse(null);
        activity.loadServices();
    }

    @Override
    public final void onError(Throwable throwable) {
        // Without the list no cabin bag is offered; the baggage list still loads (and its answer
        // hides the spinner).
        activity.showError(throwable);
        // loadServices runs on both paths, so a failed lookup never blocks the baggage list.
        activity.loadServices();
    }
}
