/*
 * Narrows the Play services success listener to receive an Object result.
 */
package app.tasks2;

public interface OnSuccessListener extends com.google.android.gms.tasks.OnSuccessListener {
    void onSuccess(Object obj);
}
