/*
 * Result of creating a basket: its key and id for later calls, whether an option hold is possible,
 * and the option date.
 */
package com.jalmevel.corendonairlines.model.basket;

import java.io.Serializable;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class BasketCreateResponse implements Serializable {
    @SerializedName(value = "AvailableForOption")
    public boolean availableForOption;

    @SerializedName(value = "BasketId")
    public String basketId;

    /**
     * This key is what the basket detail, traveller update and special-service requests carry to
     * refer to the basket.
     */
    @SerializedName(value = "BasketKey")
    public String basketKey;

    @SerializedName(value = "OptionDate")
    public DateTime optionDate;
}
