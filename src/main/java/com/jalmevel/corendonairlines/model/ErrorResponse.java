package com.jalmevel.corendonairlines.model;

/**
 * Groups error details: message, debug info, numeric code, success flag and error text.
 */
public class ErrorResponse {
    public String message;
    public String debugInfo;
    public int errorCode;
    public boolean isOk;
    public String error;
}
