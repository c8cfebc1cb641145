/*
 * Immutable holder of a log line's trailing text, set once at construction.
 */
package app.tasks;

/**
 * A logged task; its text ends each line that DialogUtils.logFormatted writes.
 */
public final class LogMessage {
    public final String text;

    public LogMessage(String text) {
        this.text = text;
    }
}
