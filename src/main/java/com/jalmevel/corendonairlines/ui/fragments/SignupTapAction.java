/*
 * Tap handler for SignupFragment selected by a constructor index: 0 runs eyeTapped, and any other
 * value, not only 1, runs submitTapped.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import click.TapAction;


public final class SignupTapAction extends TapAction {
    public final int index;
    public final SignupFragment fragment;

    public SignupTapAction(SignupFragment f, int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final void onTap() {
        int localIndex = index;
        SignupFragment localFragment = fragment;
        switch (localIndex) {
            case 0:
                localFragment.eyeTapped();
                break;
            default:
                localFragment.submitTapped();
        }
    }
}
