package com.jalmevel.corendonairlines.model.basket;

import java.io.Serializable;

import json.JsonField;

public class BasketDetailRequest implements Serializable {
    @JsonField(value = "CalculateCommission")
    public boolean calculateCommission;

    /**
     * The key spelling "LangugeCode" is sent as written, so the wire name keeps that spelling.
     */
    @JsonField(value = "LangugeCode")
    public String langugeCode;

    /**
     * The integer is sent as is to pick which basket section is returned.
     */
    @JsonField(value = "Section")
    public int section;

    @JsonField(value = "BasketKey")
    public String basketKey;
}
