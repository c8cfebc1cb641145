// Stand-in for the PrimeDatePicker library (com.aminography.primedatepicker): how days are picked.
package com.aminography.primedatepicker.common;

public enum PickType {
    NOTHING, SINGLE, RANGE_START, RANGE_END, MULTIPLE
}
