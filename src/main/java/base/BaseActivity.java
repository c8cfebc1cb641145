/*
 * Activity superclass that, before super.onCreate, stores the running App in a static field shared
 * by every screen, and offers a progress dialog built lazily once per activity, keyboard hiding,
 * error and toast messages and a restart through the launcher intent. The dialog is dismissed in
 * onDestroy if still showing, so a screen that finishes with it open does not leave its window
 * behind.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmevel.corendonairlines.App;

/**
 * Base of the app's screens: holds the application in the static {@code app}, a shared modal
 * progress dialog, and small helpers (keyboard, toast, restart).
 */
public class BaseActivity extends AppCompatActivity {

    /** The running application; set when the first screen is created. */
    public static App app;

    /** Modal progress dialog; created by prepareProgressDialog, shown and dismissed by callers. */
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Falls back to the Application object when App.getInstance returns null, provided it is
        // an App; if neither gives one, the static field keeps whatever value it already had.
        App current = App.getInstance();
        if (current == null && getApplication() instanceof App) {
            current = (App) getApplication();
        }
        if (current != null) {
            app = current;
        }
        // The field is set before super.onCreate, so code run during the superclass setup can
        // already read it.
        super.onCreate(savedInstanceState);
    }

    /**
     * Only builds the dialog; the caller still has to show it.
     */
    public void prepareRequest() {
        prepareProgressDialog();
    }

    /**
     * Same effect as prepareRequest.
     */
    public void setupProgressDialog() {
        prepareProgressDialog();
    }

    /** Makes sure progressDialog exists (a non-cancelable spinner); callers then call show(). */
    public void prepareProgressDialog() {
        // Built once per activity; later calls reuse the same dialog.
        if (progressDialog != null) {
            return;
        }
        Dialog dialog = new Dialog(this);
        // Neither back nor a tap outside closes it, so the caller must dismiss it when its work
        // ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(new ProgressBar(this));
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog = dialog;
    }

    /** Hides the soft keyboard from whichever view has focus. */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's token still identifies this window.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Runs what the screen's confirmation dialog asked for (the dialog's confirm button calls it);
     * screens that ask for a confirmation override it. By default there is nothing to run.
     */
    public void confirmAction() {
    }

    /** Tells the user that a request failed, with the failure's message when it has one. */
    public void showError(Throwable error) {
        String message = error == null ? null : error.getMessage();
        // A null error, a null message and an empty message all fall back to the generic string
        // resource.
        if (message == null || message.isEmpty()) {
            message = getString(com.jalmevel.corendonairlines.R.string.Something_went_wrong_Please_try_again_);
        }
        // The OK button has no listener, so tapping it only closes the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(com.jalmevel.corendonairlines.R.string.OK, null)
                .show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here a pending action always leads to a full restart; subclasses may override it.
     */
    public void handlePendingAction() {
        restartApp();
    }

    /** Starts the app again from its launcher screen, clearing every open screen. */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // With no launcher intent for this package nothing restarts and the screen stays open.
        if (intent == null) {
            return;
        }
        // NEW_TASK with CLEAR_TASK removes every activity of the task before the launcher screen
        // starts, so back cannot return to old screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog's window from outliving the finished
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
