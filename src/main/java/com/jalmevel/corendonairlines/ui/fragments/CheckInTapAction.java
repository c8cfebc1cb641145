/*
 * Tap handler for CheckInSearchFragment picked by a constructor index: 0 calls onSubmit, while any
 * other value, not only 1, calls onlineCheckInTapped on the same fragment.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import click.TapAction;


public final class CheckInTapAction extends TapAction {
    public final int index;
    public final CheckInSearchFragment fragment;

    public CheckInTapAction(CheckInSearchFragment f, int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final void onTap() {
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
