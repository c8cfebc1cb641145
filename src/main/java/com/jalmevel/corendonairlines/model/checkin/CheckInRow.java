/*
 * Generic check-in list row holding a type, the owning flight's index, and untyped data and value
 * objects that callers must cast.
 */
package com.jalmevel.corendonairlines.model.checkin;

import com.jalmevel.corendonairlines.enums.CheckInRowType;

public class CheckInRow {
    public CheckInRowType type;
    public int flightIndex;
    public Object data, value;

    public CheckInRow(CheckInRowType type, int flightIndex, Object data, Object value) {
        this.type = type;
        this.flightIndex = flightIndex;
        this.data = data;
        this.value = value;
    }
}
