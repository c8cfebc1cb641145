// Stand-in for Play services' Task (com.google.android.gms.tasks), which Maven Central does not
// serve: only the members the app calls on a Task. The app's own implementation is
// app.tasks2.TaskImpl.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /** The result; throws while the task runs, when it was cancelled or when it failed. */
    public abstract TResult getResult();

    /** The failure, or null while running, after success or after cancellation. */
    public abstract Exception getException();
}
