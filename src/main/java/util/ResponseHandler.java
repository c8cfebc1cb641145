package util;

/**
 * The handler a performance module hands out for responses it tracks.
 */
public interface ResponseHandler {
}
