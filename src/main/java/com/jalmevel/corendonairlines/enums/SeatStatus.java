/*
 * Seat states. Gson reads the serialized names "0" to "4", and each name matches the constant's
 * ordinal in declaration order.
 */
package com.jalmevel.corendonairlines.enums;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public enum SeatStatus implements Serializable {
    @SerializedName("0") NOT_AVAILABLE,
    @SerializedName("1") AVAILABLE,
    @SerializedName("2") BASKET,
    @SerializedName("3") BLOCKED,
    @SerializedName("4") RESERVED
}
