/*
 * Holds an operation outcome: a success flag, error and plain messages, and an int result.
 */
package com.jalmevel.corendonairlines.model;

public class DefaultActionResult {
    public boolean IsOk;
    public String ErrorMessage;
    public String Message;
    public int result;
}
