/*
 * Wraps the outcome of an ancillary action in a nested result that holds a success flag, a message
 * and an error message.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import java.io.Serializable;

public class AncillaryActionResponse implements Serializable {
   public AncillaryActionResult OperationComplete;

    public static class AncillaryActionResult {
        public boolean IsOk;
        public String Message;
        public String ErrorMessage;
    }
}
