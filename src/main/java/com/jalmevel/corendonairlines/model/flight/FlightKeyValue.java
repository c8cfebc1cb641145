/*
 * Pairs one searched route and date with the routes found for it, each carrying its fare options.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FlightKeyValue implements Serializable {
    @SerializedName("Key")
    public FlightLocation key;
    @SerializedName("Value")
    public ArrayList<FlightRouteKeyValue> value;
}
