/*
 * Wraps one result object holding a success flag and a message.
 */
package com.jalmevel.corendonairlines.model.user;

public class SimpleResultFromNonAPI {

    public SimpleResult data;

    public static class SimpleResult {
        public boolean isSuccess;
        public String msg;
    }
}
