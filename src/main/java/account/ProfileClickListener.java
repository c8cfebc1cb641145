/*
 * Sends a debounced tap on the profile screen to one of four ProfileActivity methods, picked by
 * the code set at construction.
 */
package account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.user.ProfileActivity;

/**
 * Debounced tap handler of ProfileActivity's bound views; code picks the method: 0 chooseBirthday, 1 submitTapped, 2 backTapped, 3 cancelTapped (any other code too).
 */
public final class ProfileClickListener extends DebouncingOnClickListener {
    public final ProfileActivity target;
    public final int code;

    public ProfileClickListener(ProfileActivity target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void doClick(View v) {
        // Codes 0 to 2 are matched; 3 and any unmatched value, such as 9, go to cancelTapped, so a
        // new code needs its own case first.
        switch (code) {
            case 0:
                target.chooseBirthday();
                break;
            case 1:
                target.submitTapped();
                break;
            case 2:
                target.backTapped();
                break;
            default:
                target.cancelTapped();
                break;
        }
    }
}
