package com.jalmevel.corendonairlines.model.procat;

/**
 * Plain request body with public fields and no defaults; any field left unset stays null.
 */
public class CallAgentRequest {

    public String name;
    public String surname;
    public String language;
    public String phoneNumber;
    public String freeText;
}
