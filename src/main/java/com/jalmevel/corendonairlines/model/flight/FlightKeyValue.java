package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonName;

/**
 * Pairs a search location with the routes found for it.
 */
public class FlightKeyValue implements Serializable {
    @JsonName("Key")
    public FlightLocation key;
    @JsonName("Value")
    public ArrayList<FlightRouteKeyValue> value;
}
