/*
 * Forwards debounced taps on the news detail screen to its home or back method according to code.
 */
package clicks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.news.NewsDetailActivity;

/**
 * Debounced tap handler of NewsDetailActivity's bound views; code picks the method: 0 homeTapped, 1 backTapped (any other code too).
 */
public final class ActivityClickListener extends DebouncingOnClickListener {
    public final NewsDetailActivity target;
    public final int code;

    public ActivityClickListener(NewsDetailActivity target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void doClick(View v) {
        // Anything but 0 falls through to backTapped, so an unknown code goes back instead of
        // failing.
        switch (code) {
            case 0:
                target.homeTapped();
                break;
            default:
                target.backTapped();
                break;
        }
    }
}
