package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonName;

/**
 * Pairs a route with the fare options offered for it.
 */
public class FlightRouteKeyValue implements Serializable {
    @JsonName("Key")
    public FlightRoute key;
    @JsonName("Value")
    public ArrayList<FlightInfo> value;
}
