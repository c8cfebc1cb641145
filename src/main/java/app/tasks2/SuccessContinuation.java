/*
 * Turns a successful task's result into a new TaskImpl to chain on.
 */
package app.tasks2;

public interface SuccessContinuation {
    TaskImpl createTask(Object obj);
}
