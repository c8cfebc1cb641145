package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import json.JsonName;

/**
 * One price line per traveller type; the JSON names map the service fields onto these members.
 */
public class Fare implements Serializable {

    @JsonName("TravellerType")
    public int travellerType;
    @JsonName("Price")
    public float price;
    @JsonName("DiscountPrice")
    public float discountPrice;
    @JsonName("BasePrice")
    public float basePrice;
    @JsonName("TaxPrice")
    public float taxPrice;
    @JsonName("ServiceCharge")
    public float serviceCharge;

    /**
     * Kept untyped, so callers must check the runtime type before using it.
     */
    @JsonName("TaxDetails")
    public Object taxDetails;

}
