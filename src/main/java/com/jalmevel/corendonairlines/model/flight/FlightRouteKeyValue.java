/*
 * Pairs one found route with its fare options. This is the inner level under FlightKeyValue.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FlightRouteKeyValue implements Serializable {
    @SerializedName("Key")
    public FlightRoute key;
    @SerializedName("Value")
    public ArrayList<FlightInfo> value;
}
