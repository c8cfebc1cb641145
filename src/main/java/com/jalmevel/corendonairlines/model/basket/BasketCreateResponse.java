package com.jalmevel.corendonairlines.model.basket;

import java.io.Serializable;

import org.joda.time.DateTime;

import json.JsonField;

/**
 * OptionDate comes with AvailableForOption and is parsed as a Joda DateTime.
 */
public class BasketCreateResponse implements Serializable {
    @JsonField(value = "AvailableForOption")
    public boolean availableForOption;

    @JsonField(value = "BasketId")
    public String basketId;

    @JsonField(value = "BasketKey")
    public String basketKey;

    @JsonField(value = "OptionDate")
    public DateTime optionDate;
}
