/*
 * Handles the API responses for seat selection and special services, with kind choosing the screen
 * and the cast applied to target. For kind 1, the special services fill in the double-seat fields
 * of the seat screen and then SeatsActivity.loadSeatList runs. For kind 0, the seat configuration
 * is laid out as column letters and a flat seatObjects grid for seatAdapter. Any other kind lists
 * special-service groups as cells on SpecialServiceListActivity and records them in
 * pendingServices. Errors show an alert that matches the screen.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.SeatObjectType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatObject;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceGroupAndItems;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceListResponse;
import com.jalmevel.corendonairlines.ui.cells.AncillaryServiceCell;
import com.jalmevel.corendonairlines.ui.cells.MultiTypeCell;
import com.jalmevel.corendonairlines.ui.cells.srv.TextCell;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import base.BaseActivity;
import app.util.DialogUtils;
import utils.DimensionUtils;

public final class ServiceListCallback extends ApiCallback {

    /**
     * 0 is the seat map, 1 the special-service lookup for the seat screen, and any other value the
     * special-service list. target must be SeatsActivity for 0 and 1 and
     * SpecialServiceListActivity otherwise, or the casts throw ClassCastException.
     */
    public final int kind;
    public final BaseActivity target;

    public ServiceListCallback(final BaseActivity target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void hideSpinner() {
        switch (kind) {
            case 0 -> ((SeatsActivity)target).spinner.setVisibility(View.GONE);
            // Kind 1 leaves the spinner as it is, because its success path goes on to call
            // SeatsActivity.loadSeatList.
            case 1 -> {
            }
            default -> ((SpecialServiceListActivity)target).spinner.setVisibility(View.GONE);
        }
    }

    @Override public final void onSuccess(final Object data) {
        switch (kind) {
            // Kind 1 and the default both go to showSpecialServices, which switches on kind again.
            case 1 -> showSpecialServices((SpecialServiceListResponse)data);
            case 0 -> {
                final var response = (SeatListResponse)data;
                final var activity = (SeatsActivity)target;
                final var columnTitles = new ArrayList<SeatListResponse.ColumnTitles>();
                // minRowIndex starts at 1 and maxRowIndex at 0. Each section's first and last rows
                // are read as its lowest and highest Id, and a section with no rows makes get
                // throw.
                int minRowIndex = 1;
                int maxRowIndex = 0;
                for (final SeatListResponse.Cabin currentCabin : response.Flights.get(0).SeatConfiguration.Cabins) {
                    for (final SeatListResponse.SeatSection currentSection : currentCabin.Sections) {
                        columnTitles.addAll(currentSection.ColumnTitles);
                        // Empty title marks the aisle between sections
                        final var emptyColumnTitle = new SeatListResponse.ColumnTitles();
                        emptyColumnTitle.Number = 0;
                        emptyColumnTitle.OrderNumber = 0;
                        emptyColumnTitle.Title = "";
                        columnTitles.add(emptyColumnTitle);
                        minRowIndex = Math.min(minRowIndex, currentSection.Rows.get(0).Id);
                        final int sectionSize = currentSection.Rows.size();
                        maxRowIndex = Math.max(maxRowIndex, currentSection.Rows.get(sectionSize - 1).Id);
                    }
                }
                // Drops the aisle added after the last section, so aisles only sit between
                // sections; sections A B C and D E F give A, B, C, blank, D, E, F.
                if (!columnTitles.isEmpty()) {
                    columnTitles.remove(columnTitles.size() - 1);
                }
                final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                final int divWidth = DimensionUtils.dpToPx(activity, 8);
                final int seatWidth = DimensionUtils.dpToPx(activity, 32);
                final int emptyHeight = DimensionUtils.dpToPx(activity, 20);
                final int emptyWidth = DimensionUtils.dpToPx(activity, 40);
                // Each seat is a square of side seatHeight: the width left after two seatWidth
                // edges, one aisle and size-3 dividers, split over size-1 columns. With 7 titles
                // this is (screenWidth - 64dp - 40dp - 32dp) / 6, all in pixels.
                final int seatHeight = (screenWidth - seatWidth * 2 - emptyWidth - (columnTitles.size() - 3) * divWidth) / (columnTitles.size() - 1);
                // The loading flag makes the price categories and the letter header be added only
                // once, even if this callback runs again.
                if (!activity.loading) {
                    activity.loading = true;
                    final List<SeatListResponse.SeatConfigurationPriceCategory> SeatConfigurationPriceCategory = response.Flights.get(0).SeatConfigurationPriceCategory;
                    activity.priceCategories.addAll(SeatConfigurationPriceCategory);
                    final var view = new View(activity);
                    // The leading spacer is seatWidth wide, matching the EMPTY object that starts
                    // every grid row, so the letters line up over their seats; -1 is MATCH_PARENT.
                    view.setLayoutParams(new LinearLayout.LayoutParams(seatWidth, -1));
                    activity.letters.addView(view);
                    for (final SeatListResponse.ColumnTitles columnTitle : columnTitles) {
                        final var textView = new TextView(activity);
                        textView.setText(columnTitle.Title);
                        // -1 is opaque white as an ARGB int.
                        textView.setTextColor(-1);
                        textView.setTextSize(20);
                        textView.setGravity(Gravity.CENTER);
                        if (columnTitle.Title.isEmpty()) {
                            // The aisle column is emptyWidth wide with a margin of -divWidth, and
                            // the letter columns are seatHeight wide with divWidth after each,
                            // matching the widths used for the aisle, the seats and the PIPE
                            // dividers in the grid.
                            final var params = new LinearLayout.LayoutParams(emptyWidth, -1);
                            params.rightMargin = -divWidth;
                            textView.setLayoutParams(params);
                        } else {
                            final var params = new LinearLayout.LayoutParams(seatHeight, -1);
                            params.rightMargin = divWidth;
                            textView.setLayoutParams(params);
                        }
                        activity.letters.addView(textView);
                    }
                    activity.letters.setVisibility(View.VISIBLE);
                }
                // doubleSeatEnabled is set by the kind 1 pass when an EXST service exists.
                if (activity.doubleSeatEnabled) {
                    activity.llDouble.setVisibility(View.VISIBLE);
                } else {
                    activity.llDouble.setVisibility(View.GONE);
                }
                // seatObjects is a flat grid built once per cabin for each row Id from minRowIndex
                // to maxRowIndex. Each row gets a leading EMPTY, the seats of every section with
                // PIPE dividers, a ROWNO after the first section holding that row, and a trailing
                // EMPTY.
                for (final SeatListResponse.Cabin currentCabin : response.Flights.get(0).SeatConfiguration.Cabins) {
                    for (int j = minRowIndex; j <= maxRowIndex; j++) {
                        // There is no row 13
                        if (j != 13) {
                            activity.seatObjects.add(new SeatObject(SeatObjectType.EMPTY, "", seatWidth, emptyHeight));
                            // Both flags reset for each row, so each row gets at most one row
                            // number and one exit marker.
                            var rowNumberAdded = 0;
                            var exitRowAdded = 0;
                            for (final SeatListResponse.SeatSection currentSection : currentCabin.Sections) {
                                for (final var currentRow : currentSection.Rows) {
                                    // Only the row whose Id matches j is used from each section;
                                    // the break below ends that section after it.
                                    if (currentRow.Id != j) {
                                        continue;
                                    }
                                    for (final var currentColumn : currentRow.Columns) {
                                        // Replace the leading spacer with an exit marker row before the first exit seat
                                        if (currentColumn.CategoryCode.equalsIgnoreCase("exit") && exitRowAdded == 0) {
                                            activity.seatObjects.remove(activity.seatObjects.size() - 1);
                                            activity.seatObjects.add(new SeatObject(SeatObjectType.EXIT_LEFT, "", seatWidth, emptyHeight));
                                            // The marker row has the width of a seat row:
                                            // EXIT_LEFT, size-1 seat-wide cells, size-3
                                            // divider-wide cells, one aisle-wide cell and
                                            // EXIT_RIGHT. With 7 titles that is 6 and 4 cells. The
                                            // EMPTY after it starts the seat row again.
                                            for (int i = 0; i < columnTitles.size() - 1; i++) {
                                                activity.seatObjects.add(new SeatObject(SeatObjectType.EXIT_EMPTY, "", seatHeight, emptyHeight));
                                            }
                                            for (int i = 0; i < columnTitles.size() - 3; i++) {
                                                activity.seatObjects.add(new SeatObject(SeatObjectType.EXIT_EMPTY, "", divWidth, emptyHeight));
                                            }
                                            activity.seatObjects.add(new SeatObject(SeatObjectType.EXIT_EMPTY, "", emptyWidth, emptyHeight));
                                            activity.seatObjects.add(new SeatObject(SeatObjectType.EXIT_RIGHT, "", seatWidth, emptyHeight));
                                            activity.seatObjects.add(new SeatObject(SeatObjectType.EMPTY, "", seatWidth, seatHeight));
                                            exitRowAdded = 1;
                                        }
                                        activity.seatObjects.add(new SeatObject(SeatObjectType.SEAT, currentColumn, seatHeight, seatHeight));
                                        activity.seatObjects.add(new SeatObject(SeatObjectType.PIPE, currentColumn, divWidth, seatHeight));
                                    }
                                    // Removes the PIPE after the section's last seat. Only the
                                    // first section holding the row gets a ROWNO after it, placed
                                    // where the aisle is.
                                    activity.seatObjects.remove(activity.seatObjects.size() - 1);
                                    if (rowNumberAdded == 0) {
                                        activity.seatObjects.add(new SeatObject(SeatObjectType.ROWNO, String.valueOf(currentRow.Id), emptyWidth, seatHeight));
                                        rowNumberAdded = 1;
                                    }
                                    break;
                                }
                            }
                            activity.seatObjects.add(new SeatObject(SeatObjectType.EMPTY, "", seatWidth, seatHeight));
                        }
                    }
                }
                // Refreshes the seat grid once, after every object is added.
                activity.seatAdapter.notifyDataSetChanged();
            }
            default -> showSpecialServices((SpecialServiceListResponse)data);
        }
    }

    public final void showSpecialServices(final SpecialServiceListResponse data) {
        switch (kind) {
            case 1 -> {
                final var activity = (SeatsActivity)target;

                // Only the first EXST service counts: its key goes to infantNote and its price to
                // doubleSeatPrice. The seat list is loaded whether or not one is found.
                for (final var service : data.Flights.get(0).SpecialServices) {
                    if (service.Code.equalsIgnoreCase("EXST")) {
                        activity.infantNote = service.SpecialServiceKey;
                        activity.doubleSeatPrice = service.Price;
                        activity.doubleSeatEnabled = true;
                        break;
                    }
                }
                SeatsActivity.loadSeatList(activity);
            }
            default -> {
                final var activity = (SpecialServiceListActivity)target;

                final var introItem = new SimpleItem();
                introItem.title = activity.getString(R.string.You_can_choose_the_special_services_that_you_need_on_flight_and_airport);
                activity.recyclerView.addCell(new TextCell(introItem));
                // Each group collects flight 0's services whose GroupKey matches its Key ignoring
                // case, leaving out EXST, TLAC, SMS and CBBE. A service is marked selected when
                // any selectedServices entry has the same Code, ignoring case.
                for (final SpecialServiceListResponse.SpecialServiceGroup group : data.Flights.get(0).SpecialServiceGroups) {
                    final var services = new ArrayList<SpecialService>();
                    for (final SpecialService service : data.Flights.get(0).SpecialServices) {
                        if (group.Key.equalsIgnoreCase(service.GroupKey)
                                && !service.Code.equalsIgnoreCase("EXST")
                                && !service.Code.equalsIgnoreCase("TLAC")
                                && !service.Code.equalsIgnoreCase("SMS")
                                && !service.Code.equalsIgnoreCase("CBBE")) {
                            boolean selected = false;
                            for (final Object selectedService : activity.selectedServices) {
                                if (((SpecialService)selectedService).Code.equalsIgnoreCase(service.Code)) {
                                    selected = true;
                                    break;
                                }
                            }
                            service.selected = selected;
                            services.add(service);
                        }
                    }
                    // Groups with no services left after filtering get no header and no cell.
                    if (!services.isEmpty()) {
                        final var groupItem = new SimpleItem();
                        groupItem.title = group.Name;
                        groupItem.subtitle = group.Description;
                        activity.recyclerView.addCell(new MultiTypeCell(0, groupItem));
                        final var groupAndItems = new SpecialServiceGroupAndItems();
                        groupAndItems.header = group;
                        groupAndItems.items = services;
                        groupAndItems.position = 0;
                        groupAndItems.selected_services = null;
                        // pendingServices holds the same SpecialServiceGroupAndItems object that
                        // the cell is given.
                        activity.pendingServices.add(groupAndItems);
                        activity.recyclerView.addCell(new AncillaryServiceCell(groupAndItems, 1, activity));
                    }
                }
            }
        }
    }

    @Override public final void onError(final Throwable throwable) {
        // Kinds 0 and 1 show the same seat alert, but only kind 0 hides the spinner.
        switch (kind) {
            case 0 -> {
                final var activity = (SeatsActivity)target;
                DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.Seat_selection_is_not_available));
                activity.spinner.setVisibility(View.GONE);
            }
            case 1 -> {
                final var activity = (SeatsActivity)target;
                DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.Seat_selection_is_not_available));
            }
            default -> {
                final var activity = (SpecialServiceListActivity)target;
                DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.Special_service_selection_is_not_available));
                activity.spinner.setVisibility(View.GONE);
            }
        }
    }
}
