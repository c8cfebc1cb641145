/*
 * Name-change flags that Gson maps from the serialized names "0" to "7". Each constant's private
 * type field holds the same number as its serialized name, and no getter exposes it.
 */
package com.jalmevel.corendonairlines.enums;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public enum NameChangeFlag implements Serializable {
    @SerializedName("0") NONE(0),
    @SerializedName("1") OldOrCancelFlight(1),
    @SerializedName("2") ModifyTraveller(2),
    @SerializedName("3") InfantTraveller(3),
    @SerializedName("4") HasInfantParent(4),
    @SerializedName("5") HasCheckin(5),
    @SerializedName("6") HasNameChange(6),
    @SerializedName("7") OnlyAncillary(7);

    private int type;
    NameChangeFlag(int flag) {
        type = flag;
    }
}
