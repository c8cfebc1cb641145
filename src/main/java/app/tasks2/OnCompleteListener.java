package app.tasks2;

import com.google.android.gms.tasks.Task;

/**
 * Called once a task finishes in any state.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
