/*
 * Click listener, one instance per bound view, that forwards each tap to one
 * AccountManagementActivity method picked by its fixed code.
 */
package bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.dashboard.AccountManagementActivity;

/**
 * Debounced tap handler of AccountManagementActivity's bound views; code picks the method: 0 backTapped, 1 loginOptionsTapped, 2 changePasswordTapped, 3 deleteTapped (any other code too).
 */
public final class AccountManagementClickListener extends DebouncingOnClickListener {
    public final AccountManagementActivity target;
    public final int code;

    public AccountManagementClickListener(AccountManagementActivity target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void doClick(View v) {
        // Because of the debouncing base class, quick repeated taps reach the activity only once.
        switch (code) {
            case 0:
                target.backTapped();
                break;
            case 1:
                target.loginOptionsTapped();
                break;
            case 2:
                target.changePasswordTapped();
                break;
            // Code 3 is not compared explicitly; any value outside 0 to 2 ends up calling
            // deleteTapped.
            default:
                target.deleteTapped();
                break;
        }
    }
}
