/*
 * Reuses every contact field and adds a basket key.
 */
package com.jalmevel.corendonairlines.model.booking;

public class EmergencyContact extends ContactInformation {
    public String BasketKey;
}
