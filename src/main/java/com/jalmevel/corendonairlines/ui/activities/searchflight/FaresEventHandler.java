/*
 * Handles two callbacks for the Fares screen: a click on a fare row, and the result of loading
 * fare data. A click moves the selection stored in fares.selectedFareIndex, redraws the old and
 * new rows and opens their details. A result builds one row per flight in fares.selector and then
 * hides the spinner. The expanded row goes to the selected index and compact rows to the rest.
 * Both paths read and write only state held on the Fares instance.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;

import adapter.AdapterItem;
import adapter.ViewHolderInfo;
import base.BaseActivity;
import fareitems.FareItem;
import fareitems.FareDetailRowItem;
import adapter.ItemClickListener;
import adapter.ItemAdapter;
import app.support.ConfigCallback;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;

import java.util.Map;

public final class FaresEventHandler implements ItemClickListener, ConfigCallback {
    /**
     * Owning screen; all state this handler uses lives on it.
     */
    public final Fares fares;

    @Override
    public void onItemClick(View itemView, ViewHolderInfo viewHolderInfo, AdapterItem data, int index) {
        int defaultValue = Fares.DEFAULT_VALUE;
        Fares fares = this.fares;
        // Only FareItem rows react to clicks.
        if (!(data instanceof FareItem)) {
            return;
        }
        // Clicking the row that is already selected does nothing.
        if (fares.selectedFareIndex != index) {
            // With no prior selection (-1), the old index becomes the clicked one. For example,
            // with -1 and a click on row 2, both refreshes and both opens target row 2.
            if (fares.selectedFareIndex == -1) {
                fares.selectedFareIndex = index;
            }
            // The previous row is refreshed and passed to openFlightDetails before the clicked row
            // goes to openFareDetails. The field is updated only afterwards, so the first pair of
            // calls still sees the old index.
            fares.adapter.notifyAdapterItemChanged(fares.selectedFareIndex);
            fares.openFlightDetails(fares.selectedFareIndex);
            fares.adapter.notifyAdapterItemChanged(index);
            fares.openFareDetails(index);
            fares.selectedFareIndex = index;
            fares.trackProductView();
        }
    }

    public FaresEventHandler(Fares fares) {
        this.fares = fares;
    }

    @Override
    public void onResult(String errorMsg, Map data) {
        int defaultValue = Fares.DEFAULT_VALUE;
        Fares fares = this.fares;
        // On an error, a null map or a map without the fares key, the earlier fareMap is kept and
        // the rows are still built.
        if (errorMsg == null && data != null && data.containsKey("fares")) {
            fares.fareMap = (Map) data.get("fares");
        }
        for (int flightIndex = 0; flightIndex < fares.infos.size(); flightIndex++) {
            FlightInfo flight = (FlightInfo) fares.infos.get(flightIndex);
            int selectedFareIndex = fares.selectedFareIndex;
            App app = BaseActivity.app;
            ItemAdapter selector = fares.selector;
            // With three flights and index 1 selected, the rows come out as compact, detail,
            // compact.
            if (flightIndex == selectedFareIndex) {
                FareDetailRowItem flightCell = new FareDetailRowItem();
                flightCell.position = flightIndex;
                flightCell.campaignActive = fares.hasMatchingFare;
                flightCell.campaignFlags = fares.fareMap;
                flightCell.fareOption = flight;
                flightCell.onlineCheckInAvailable = fares.availableForCheckin;
                flightCell.currency = app.currency.symbol;
                flightCell.hidePrice = fares.modifyFlight;
                flightCell.way = fares.way;
                // The upgrade is hidden when there is only one flight.
                flightCell.hideUpgrade = fares.infos.size() == 1;
                // The next flight in the list is attached as selectedFlight. For the last flight
                // it stays unset.
                if (flightIndex < fares.infos.size() - 1) {
                    flightCell.selectedFlight = (FlightInfo) fares.infos.get(flightIndex + 1);
                }
                selector.add(flightCell);
            } else {
                // Compact rows go through the array form of add, and the detail row through the
                // single-item form.
                AdapterItem[] items = new AdapterItem[1];
                FareItem fareCell = new FareItem();
                fareCell.airFare = flight;
                fareCell.currency = app.currency.symbol;
                fareCell.hidePrices = fares.modifyFlight;
                fareCell.way = fares.way;
                fareCell.proOriginalPrice = fares.lowestPrice;
                items[0] = fareCell;
                selector.add(items);
            }
        }
        // 8 is View.GONE.
        fares.spinner.setVisibility(8);
    }
}
