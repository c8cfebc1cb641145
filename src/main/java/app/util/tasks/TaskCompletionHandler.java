package app.util.tasks;

import app.tasks2.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.DialogUtils;

import md.f_2;
import md.g_2;

import app.tasks2.t_2;

public final class TaskCompletionHandler implements OnCompleteListener {

    public final f_2 completer;

    public TaskCompletionHandler(g_2 completer) {
        this.completer = completer;
    }

    @Override
    public final void onComplete(Task task) {
        // An exception always wins and goes to g wrapped. Only without one does the task's d flag
        // choose between m(null) and passing the result.
        Exception possibleFail = task.getException();
        if (possibleFail == null) {
            if (((t_2) task).d) {
                completer.m(null);
            } else {
                completer.g(task.getResult());
            }
        } else {
            completer.g(DialogUtils.wrapException(possibleFail));
        }
    }
}
