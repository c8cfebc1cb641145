/*
 * Handles the outcome of a password change for UpdatePasswordActivity. Case 0 takes the
 * DefaultActionResult, and every other caseIndex takes the error and shows a generic failure.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import functions.ResultConsumer;
import android.util.Log;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.DefaultActionResult;

import base.BaseActivity;

import io.reactivex.functions.Consumer;

public final class UpdatePasswordResultConsumer implements ResultConsumer {
    public final int caseIndex;
    public final UpdatePasswordActivity activity;

    public UpdatePasswordResultConsumer(UpdatePasswordActivity activity, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        final UpdatePasswordActivity activity = this.activity;
        switch (caseIndex) {
            case 0: {
                DefaultActionResult result = (DefaultActionResult) obj;
                activity.progressDialog.dismiss();
                // A result code of 0 means success; any other value shows the ErrorMessage from
                // the result.
                if (result.result == 0) {
                    App app = BaseActivity.app;
                    // Must read passwordN1 before the fields are cleared below, or an empty string
                    // would be stored as the password.
                    app.user.Password = activity.passwordN1.getText().toString();
                    activity.passwordX.setText("");
                    activity.passwordN1.setText("");
                    activity.passwordN2.setText("");
                    // Passing null with true reports success with no message text; both failure
                    // paths pass false.
                    activity.showResult(null, true);
                    app.logEvent("change_password", null);
                } else {
                    activity.showResult(result.ErrorMessage, false);
                }
                return;
            }
            default: {
                final Throwable error = (Throwable) obj;
                // Null messages are not logged because Log.e throws on them.
                if (error.getLocalizedMessage() != null)
                    Log.e("TAGx", error.getLocalizedMessage());
                activity.progressDialog.dismiss();
                activity.showResult(null, false);
            }
        }
    }
}
