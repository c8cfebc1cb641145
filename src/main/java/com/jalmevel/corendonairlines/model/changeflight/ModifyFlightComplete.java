/*
 * Final flight-change submission that ties a payment request to the change session, the booking's
 * Pnr and a ModifyType code.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import com.jalmevel.corendonairlines.model.payment.PaymentRequest;

import java.io.Serializable;

public class ModifyFlightComplete implements Serializable {
    public PaymentRequest Payment;
    public String SessionID;
    public String Pnr;
    public int ModifyType;
}
