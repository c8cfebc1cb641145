/*
 * Wraps a single error string, keyed by its field name "error".
 */
package com.jalmevel.corendonairlines.model;

public class DefaultError {
    public String error;
}
