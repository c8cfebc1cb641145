/*
 * Lists a booking's changeable flights, each with its travellers, plus an IsOk flag and a Message
 * for the outcome.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightModifyAllInfo implements Serializable {
    public boolean IsOk;
    public String Message;
    public ArrayList<ModifyFlight> FlightList;
}
