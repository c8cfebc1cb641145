/*
 * Holds a result message and a boolean status flag.
 */
package com.jalmevel.corendonairlines.model.user;

public class CommunicationResponse {

    public String message;
    public boolean status;
}
