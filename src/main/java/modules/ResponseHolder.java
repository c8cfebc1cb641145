/*
 * Keeps a response handler in a public, non-final field, so the holder can be given a new handler
 * after it is constructed.
 */
package modules;

import util.ResponseHandler;

/**
 * The module that supplies the performance session's objects; it holds the current response
 * handler, which providers read each time they are asked.
 */
public final class ResponseHolder {
    public ResponseHandler responseHandler;

    public ResponseHolder(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
