package app.rx.operators;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Exception representing a response with an error code.
 */
public final class ResponseException extends HttpException {

    /**
     * Hands the whole unsuccessful response to the parent exception.
     */
    public ResponseException(Response response) {
        super(response);
    }
}
