/*
 * One displayed row of a check-in form, holding its row type, the data item definition it belongs
 * to, the stored value and the shown text.
 */
package com.jalmevel.corendonairlines.model.checkin;

import com.jalmevel.corendonairlines.enums.CheckInRowType;

public class CheckInFormRow {
    public CheckInRowType type;
    public CheckInWithPnrResponse.CheckInApi api;
    public String value;
    public String display;

    /**
     * Assigns all four fields exactly as given without checking them, so api or value can be null.
     */
    public CheckInFormRow(CheckInRowType type, CheckInWithPnrResponse.CheckInApi api, String value, String display) {
        this.type = type;
        this.api = api;
        this.value = value;
        this.display = display;
    }
}
