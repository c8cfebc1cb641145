/*
 * Dashboard row kinds. Pairs that differ only in case, such as Logout and LOGOUT, are separate
 * constants with different ordinals.
 */
package com.jalmevel.corendonairlines.enums;

public enum DashboardRowType {
    Dashboard,
    MyReservations,
    MY_VOUCHERS,
    ACCOUNT_DETAILS,
    FlightIrregularities,
    Logout,
    UPCOMING_RESERVATIONS,
    ALL_RESERVATIONS,
    RETRIEVE_RESERVATIONS,
    MY_PROFILE,
    ACCOUNT_MANEGEMENT,
    CHANGE_PASSWORD,
    LOGOUT,
    DELETE_ACCOUNT,
    DAMAGED_LOST_BAGGAGE,
    FLIGHT_IRREGULARITIES,
    CAMPAIGNS,
    CONTACT_FORM
}
