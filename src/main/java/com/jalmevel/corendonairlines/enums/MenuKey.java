/*
 * Menu section and entry keys. BOTTOM and Bottom are distinct constants, so valueOf and name()
 * tell them apart by case.
 */
package com.jalmevel.corendonairlines.enums;

public enum MenuKey {
    BOOK_MANAGE,
    EXPLORE,
    SUPPORT_CENTER,
    BOTTOM,
    BookFlight,
    ManageBooking,
    AdditionalServices,
    GroupBookings,
    CheckIn,
    CarHire,
    Hotel,
    DiscoverPossibilities,
    DealsOffers,
    Destinations,
    Campaigns,
    FlightPlan,
    Contact,
    BaggageAllowance,
    RulesRegulations,
    FAQ,
    Bottom,
    News
}
