/*
 * Confirms a logout: closes the dialog, clears the user, resets tracking and asks for an app
 * restart through EventBus.
 */
package app.base;

import base.BaseActivity;

import android.content.DialogInterface;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;

import events.RestartAppEvent;

import org.greenrobot.eventbus.EventBus;

import tracking.InsiderHelper;

/**
 * "Log out" button of the logout question: forgets the user and the stored login, and restarts
 * the app so it gets the app's own (anonymous) session again.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public LogoutConfirmListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The App comes from the static BaseActivity.app, not from the activity passed in.
        App app = BaseActivity.app;
        // User data is cleared before the restart event is posted, so the restart starts with no
        // user.
        app.clearUserData();
        // InsiderHelper.initialize is called again, with null as its second argument.
        InsiderHelper.initialize(activity, null);
        EventBus.getDefault().post(new RestartAppEvent(true));
    }
}
