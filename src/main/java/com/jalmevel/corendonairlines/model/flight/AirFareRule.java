/*
 * Fare rule read by Gson from capitalised JSON keys, whose description may hold a "##" separator
 * that ruleRaw strips.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AirFareRule implements Serializable {
    @SerializedName("RuleDescription")
    public String ruleDescription;
    @SerializedName("IconCode")
    public String iconCode;

    /**
     * Returns the second "##" piece, e.g. "A##B##C" gives "B" and "##B" gives "B". Without a
     * separator it returns the whole text, and "A##" also comes back whole because split drops
     * trailing empty pieces. A null description throws.
     */
    public String ruleRaw() {
        String[] splitted = ruleDescription.split("##");
        if (splitted.length > 1) {
            return splitted[1];
        } else {
            return ruleDescription;
        }
    }
}
