package app.rx.operators;

import te.r_2;
import te.u0_2;

/**
 * Exception representing a response with an error code.
 */
public final class ResponseException extends r_2 {

    /**
     * Hands the whole unsuccessful response to the parent exception.
     */
    public ResponseException(u0_2 response) {
        super(response);
    }
}
