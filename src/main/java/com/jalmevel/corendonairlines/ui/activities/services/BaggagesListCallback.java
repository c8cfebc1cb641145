/*
 * Fills the baggage list from the first flight of a BaggageListResponse. An optional cabin-baggage
 * section built from the activity's special service comes first. The check-in section follows,
 * then the excess-weight section; each is a HeaderRow followed by BaggageItem rows in the
 * activity's calendarAdapter. Check-in quantities are summed into pieceCount before the
 * excess-weight rows are built, so those rows know whether any piece is chosen. Once all rows are
 * added, the activity refreshes its baggage views and its price.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.View;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.baggage.Baggage;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageListResponse;

import api.ApiCallback;
import app.handlers.MatchFilter;
import app.ui.baggage.BaggageItem;
import app.cells.HeaderRow;

public final class BaggagesListCallback extends ApiCallback {

    public final BaggagesListActivity activity;

    public BaggagesListCallback(final BaggagesListActivity activity) {
        this.activity = activity;
    }

    @Override public final void hideSpinner() {
        activity.spinner.setVisibility(View.GONE);
    }

    @Override public final void onSuccess(final Object data) {
        final var Baggages = ((BaggageListResponse)data).Flights.get(0).Baggages;
        if (activity.specialService != null) {
            final var cabinHeader = new HeaderRow();
            cabinHeader.title = activity.getString(R.string.Cabin_baggage);
            cabinHeader.subtitle = activity.getString(R.string.You_can_add_8_kg_cabin_baggage_Add_now_pay_less);
            cabinHeader.enabled = true;
            activity.calendarAdapter.add(cabinHeader);
            final var Baggage = new Baggage();
            // The cabin row is a synthetic Baggage copied from the special service, with zero
            // Piece and Weight. It counts as one unit and is selected only when hasSpecialService
            // is true.
            Baggage.quantity = activity.hasSpecialService ? 1 : 0;
            Baggage.selected = Baggage.quantity != 0;
            Baggage.BaggageKey = activity.specialService.SpecialServiceKey;
            Baggage.Code = activity.specialService.Code;
            Baggage.Name = activity.specialService.Name;
            Baggage.Piece = 0;
            Baggage.Weight = 0;
            Baggage.Price = activity.specialService.Price;
            Baggage.PictureName = activity.specialService.PictureName;
            final var cabinItem = new BaggageItem();
            cabinItem.baggage = Baggage;
            cabinItem.hasBaggageSelected = true;
            cabinItem.activity = activity;
            cabinItem.position = 0;
            activity.calendarAdapter.add(cabinItem);
        }
        final String[] titles = new String[] {
                activity.getString(R.string.Excess_weight),
                activity.getString(R.string.Check_in_baggage),
        };
        final String[] subtitles = new String[] {
                activity.getString(R.string.These_can_be_added_until_a_piece_reaches_32_kg_Then_you_have_to_add_a_new_piece),
                activity.getString(R.string.You_can_add_your_baggage_as_pieces_One_piece_can_weigh_a_maximum_of_32_kg_Add_now_pay_less),
        };
        // Runs i = 1 then i = 0, so Piece 1 items fill the check-in section (titles[1]) before
        // Piece 0 items fill the excess-weight section (titles[0]). Reversing the order would
        // build excess rows while pieceCount still lacks this pass's check-in quantities.
        for (int i = 1; i >= 0; i--) {
            final var header = new HeaderRow();
            header.title = titles[i];
            header.subtitle = subtitles[i];
            header.enabled = true;
            activity.calendarAdapter.add(header);
            int j = 0;
            for (final Baggage currentBaggage : Baggages) {
                if (currentBaggage.Piece == i) {
                    final var item = new BaggageItem();
                    // With no saved selection the quantity from the response stands. Otherwise it
                    // becomes the count of selectedBaggage entries that pass MatchFilter(2,
                    // currentBaggage).
                    if (!activity.selectedBaggage.isEmpty()) {
                        currentBaggage.quantity = (int)activity.selectedBaggage.stream().filter(new MatchFilter(2, currentBaggage)).count();
                    }
                    // Excess weight is only enabled once at least one check-in piece is selected
                    if (currentBaggage.Piece == 1) {
                        item.hasBaggageSelected = true;
                        activity.pieceCount += currentBaggage.quantity;
                    } else {
                        item.hasBaggageSelected = activity.pieceCount != 0;
                    }
                    item.baggage = currentBaggage;
                    item.position = j;
                    item.activity = activity;
                    activity.calendarAdapter.add(item);
                    // j alternates 0, 1, 0, … within each section and gives each item its
                    // position.
                    j ^= 1;
                }
            }
        }
        activity.updateBaggageViews();
        activity.updatePrice();
    }

    @Override public final void onError(final Throwable throwable) {
        activity.showError(throwable);
        activity.spinner.setVisibility(View.GONE);
    }
}
