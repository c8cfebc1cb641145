/*
 * Click listener, one instance per bound view, that forwards each tap to one AccountDetailActivity
 * method chosen by its fixed code.
 */
package bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.dashboard.AccountDetailActivity;

/**
 * Debounced tap handler of AccountDetailActivity's bound views; code picks the method: 0 backTapped, 1 profileTapped, 2 manageTapped, 3 channelTapped (any other code too).
 */
public final class AccountDetailClickListener extends DebouncingOnClickListener {
    public final AccountDetailActivity target;
    public final int code;

    public AccountDetailClickListener(AccountDetailActivity target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void doClick(View v) {
        // The debouncing base class lets only the first of several rapid taps through, so each
        // method runs once per burst.
        switch (code) {
            case 0:
                target.backTapped();
                break;
            case 1:
                target.profileTapped();
                break;
            case 2:
                target.manageTapped();
                break;
            // Code 3 is never tested explicitly; every value other than 0 to 2 reaches this
            // branch.
            default:
                target.channelTapped();
                break;
        }
    }
}
