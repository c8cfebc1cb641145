/*
 * Shared keys; SECONDARY_KEY is passed when TaskRunnable registers listeners on a continuation's
 * task.
 */
package app.tasks2;

import common.Options;

public abstract class TaskConstants {
    public static final TaskKey PRIMARY_KEY = new TaskKey(0);
    public static final Options SECONDARY_KEY = new Options(3);
}
