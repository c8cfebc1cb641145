/*
 * Routes a tap to the search result activity: kind 0 calls its summary tap handler and every other
 * kind closes it; the tapped view is not used.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import click.TapAction;
import android.view.View;

public final class SummaryTapAction extends TapAction {

    /**
     * Selects which action this instance runs
     */
    public final int kind;

    /**
     * The activity the action is run on
     */
    public final SearchResultActivity activity;

    public SummaryTapAction(final SearchResultActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        switch (this.kind) {
            case 0 -> {
                this.activity.summaryTapped();
            }
            default -> {
                this.activity.close();
            }
        }
    }
}
