/*
 * Immutable holder of a queue name, set once at construction.
 */
package app.tasks;

/**
 * Name of the queue a logged task runs on; DialogUtils.logFormatted writes it first on each line.
 */
public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
