/*
 * Selects one flight of a basket by its sequence, with a language code.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import java.io.Serializable;

public class ServiceListRequest implements Serializable {
    public String BasketKey;
    public int FlightSequence;
    public String LanguageCode;
}
