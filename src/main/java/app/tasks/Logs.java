/*
 * Shares one java.util.logging Logger; Logger.getLogger returns the same instance for the same
 * name.
 */
package app.tasks;

import java.util.logging.Logger;

/**
 * The logger that task lines go to, named after the task runner.
 */
public final class Logs {
    public static final Logger logger = Logger.getLogger("app.tasks.TaskRunner");

    private Logs() {
    }
}
