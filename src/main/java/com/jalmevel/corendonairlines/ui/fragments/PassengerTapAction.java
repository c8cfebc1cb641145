/*
 * Sends taps on the passenger drawer to BottomDrawerForPassenger by a fixed index: 0 is the group
 * action, 1 to 3 are the adult, child and infant minus buttons, and 4 and 5 are the adult and
 * child plus buttons.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import click.TapAction;

public final class PassengerTapAction extends TapAction {
    public final int index;
    public final BottomDrawerForPassenger fragment;

    public PassengerTapAction(BottomDrawerForPassenger f, int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final void onTap() {
        int localIndex = index;
        BottomDrawerForPassenger localFragment = fragment;
        switch (localIndex) {
            case 0:
                localFragment.groupTapped();
                break;
            case 1:
                localFragment.adultMinusTapped();
                break;
            case 2:
                localFragment.childMinusTapped();
                break;
            case 3:
                localFragment.infantMinusTapped();
                break;
            case 4:
                localFragment.adultPlusTapped();
                break;
            case 5:
                localFragment.childPlusTapped();
                break;
            // Any index outside 0 to 5, not just 6, reaches this branch and runs infantPlusTapped.
            default:
                localFragment.infantPlusTapped();
        }
    }
}
