/*
 * Builds a lookup table that turns each DashboardRowType constant into a small case number for a
 * switch statement, filled once in a static initializer when the class is first loaded.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.enums.DashboardRowType;

// Maps the DashboardRowType constants to the case indices of a switch.
public abstract class DashboardRowTypeMap {
    /**
     * Indexed by ordinal(): ALL_RESERVATIONS maps to 1, and so on up to LOGOUT, which maps to 7;
     * any constant not listed keeps the default 0, a value none of the entries below assigns.
     */
    public static final int[] $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType = new int[DashboardRowType.values().length];

    static {
        // Each entry has its own try, so a constant that is absent at runtime raises
        // NoSuchFieldError and leaves only its own slot at 0 while the rest still get filled.
        try {
            $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[DashboardRowType.ALL_RESERVATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[DashboardRowType.MY_VOUCHERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[DashboardRowType.RETRIEVE_RESERVATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[DashboardRowType.CONTACT_FORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[DashboardRowType.FLIGHT_IRREGULARITIES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[DashboardRowType.ACCOUNT_DETAILS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[DashboardRowType.LOGOUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
