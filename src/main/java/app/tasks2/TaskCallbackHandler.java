/*
 * Receives a completed Task and can be canceled to stop further delivery.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;

public interface TaskCallbackHandler {
    void cancel();

    void handleTask(Task task);
}
