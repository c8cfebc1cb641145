/*
 * Narrows the Play services completion listener to receive a Task.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener extends com.google.android.gms.tasks.OnCompleteListener {
    void onComplete(Task task);
}
