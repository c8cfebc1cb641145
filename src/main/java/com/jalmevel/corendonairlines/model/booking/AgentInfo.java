/*
 * Holds an agent's code, numeric id and name, with an empty constructor.
 */
package com.jalmevel.corendonairlines.model.booking;

public class AgentInfo {
    public String Code;
    public int Id;
    public String Name;

    public AgentInfo() { }
}
