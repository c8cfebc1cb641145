/*
 * Sends a debounced tap on the password-change screen to one of five UpdatePasswordActivity
 * methods, picked by a code set at construction.
 */
package account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.user.UpdatePasswordActivity;

/**
 * Debounced tap handler of UpdatePasswordActivity's bound views; code picks the method: 0 eyeXTapped, 1 eyeN1Tapped, 2 eyeN2Tapped, 3 submitTapped, 4 backTapped (any other code too).
 */
public final class UpdatePasswordClickListener extends DebouncingOnClickListener {
    public final UpdatePasswordActivity target;
    public final int code;

    public UpdatePasswordClickListener(UpdatePasswordActivity target, int code) {
        this.target = target;
        this.code = code;
    }

    /**
     * The base class's onClick calls this only if no other debounced tap was taken since its last
     * re-enable post, so a quick double tap runs one method.
     */
    @Override
    public void doClick(View v) {
        // Codes 0 to 3 cover the three eye toggles and submit; 4 and any other value, such as -1,
        // go to backTapped.
        switch (code) {
            case 0:
                target.eyeXTapped();
                break;
            case 1:
                target.eyeN1Tapped();
                break;
            case 2:
                target.eyeN2Tapped();
                break;
            case 3:
                target.submitTapped();
                break;
            default:
                target.backTapped();
                break;
        }
    }
}
