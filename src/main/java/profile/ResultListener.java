/*
 * Callback for profile installation result codes and a flush signal.
 */
package profile;

/**
 * Told of each result code (with its data) of a profile installation, and when to flush.
 */
public interface ResultListener {
    void onResult(int code, Object data);

    void flush();
}
