/*
 * Maps a finished Task to a value and may throw.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;

public interface Continuation {
    Object then(Task task) throws Exception;
}
