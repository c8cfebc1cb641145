/*
 * Cell kinds in a seat map grid: seats, exits, row numbers, spacers, separators, button and
 * legends.
 */
package com.jalmevel.corendonairlines.enums;

public enum SeatObjectType {
    SEAT,
    EXIT_LEFT,
    EXIT_RIGHT,
    ROWNO,
    EMPTY,
    EXIT_EMPTY,
    PIPE,
    DOUBLE,
    LINE,
    BUTTON,
    LEGEND1,
    LEGEND2
}
