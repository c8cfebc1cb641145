/*
 * App-side failure listener that Play services listeners are adapted into.
 */
package app.tasks2;

/**
 * Receives the exception of a task that failed.
 */
public interface ResponseHandler extends com.google.android.gms.tasks.OnFailureListener {
    void onFailure(Exception exception);
}
