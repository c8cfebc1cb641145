/*
 * An IllegalStateException subtype with one constructor taking a message and one taking a message
 * and a cause.
 */
package app.tasks2;

public final class TaskStateException extends IllegalStateException {
    public static final int ERROR_CODE = 0;

    public TaskStateException(String str) {
        super(str);
    }

    public TaskStateException(String str, Throwable th) {
        super(str, th);
    }
}
