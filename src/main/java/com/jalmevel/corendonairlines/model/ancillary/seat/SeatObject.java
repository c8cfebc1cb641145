/*
 * Pairs a SeatObjectType with a data object and a width and height; data is a plain Object, so
 * readers must cast it before use.
 */
package com.jalmevel.corendonairlines.model.ancillary.seat;

import com.jalmevel.corendonairlines.enums.SeatObjectType;

public class SeatObject {
    public SeatObjectType type;
    public Object data;
    public int width;
    public int height;

    public SeatObject(SeatObjectType type, Object data, int width, int height) {
        this.type = type;
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
