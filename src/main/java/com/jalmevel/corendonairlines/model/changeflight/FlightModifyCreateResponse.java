/*
 * Reply to starting a flight change, holding an IsOk flag, a Message and a SessionID.
 */
package com.jalmevel.corendonairlines.model.changeflight;

public class FlightModifyCreateResponse {
    public String SessionID;
    public boolean IsOk;
    public String Message;
}
