package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Index 0 submits the search; any other value opens online check-in.
 */
public final class CheckInTapAction extends DebouncingOnClickListener {
    public final int index;
    public final CheckInSearchFragment fragment;

    public CheckInTapAction(CheckInSearchFragment f, int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final void doClick(View v) {
        int localIndex = index;
        CheckInSearchFragment localFragment = fragment;
        switch (localIndex) {
            case 0:
                localFragment.onSubmit();
                break;
            default:
                localFragment.onlineCheckInTapped();
        }
    }
}
