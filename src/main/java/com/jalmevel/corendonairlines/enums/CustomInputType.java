/*
 * Input field kinds keyed by the integer codes 1 to 6. fromValue scans values() in order and
 * returns TEXT for any unknown code, so 9 gives TEXT.
 */
package com.jalmevel.corendonairlines.enums;

public enum CustomInputType {
    TEXT(1),
    TEXT_CAP_CHARACTERS(2),
    TEXT_PASSWORD(3),
    EMAIL(4),
    NUMBER(5),
    PNR(6);

    private final int value;

    CustomInputType(int inputType) {
        value = inputType;
    }

    public int getValue() {
        return value;
    }

    public static CustomInputType fromValue(int value) {
        for (CustomInputType inputType : CustomInputType.values()) {
            if (inputType.getValue() == value) {
                return inputType;
            }
        }
        return TEXT;
    }
}
