/*
 * Ancillary item status. Gson maps the serialized names "1" to "3" onto the constants, and
 * getNumericType returns that same number.
 */
package com.jalmevel.corendonairlines.enums;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public enum AncillaryStatus implements Serializable {
    @SerializedName("1") BASKET(1),
    @SerializedName("2") RESERVED(2),
    @SerializedName("3") INCLUDED(3);

    private int type;
    AncillaryStatus(int status) {
        type = status;
    }
    public int getNumericType() {
        return type;
    }
}
