/*
 * Resumes a suspended coroutine when a Google Play services Task finishes. An exception takes
 * precedence: it is wrapped by DialogUtils.wrapException and passed to resumeWith. With no
 * exception, a cancelled task cancels the continuation with no cause, and a finished task resumes
 * it with the task's result.
 */
package app.util.tasks;

import app.tasks2.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.DialogUtils;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskCompletionHandler implements OnCompleteListener {

    public final CancellableContinuation completer;

    public TaskCompletionHandler(CancellableContinuationImpl completer) {
        this.completer = completer;
    }

    @Override
    public final void onComplete(Task task) {
        Exception possibleFail = task.getException();
        if (possibleFail == null) {
            if (task.isCanceled()) {
                completer.cancel(null);
            } else {
                completer.resumeWith(task.getResult());
            }
        } else {
            completer.resumeWith(DialogUtils.wrapException(possibleFail));
        }
    }
}
