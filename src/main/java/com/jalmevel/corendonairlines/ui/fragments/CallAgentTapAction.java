/*
 * Tap handler for CallAgentFragment, chosen by the index given at construction: 0 closes the
 * fragment through closeMe, and every other value, not just 1, runs submitTapped.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import click.TapAction;


public final class CallAgentTapAction extends TapAction {
    public final int index;
    public final CallAgentFragment fragment;

    public CallAgentTapAction(CallAgentFragment f, int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final void onTap() {
        int localIndex = index;
        CallAgentFragment localFragment = fragment;
        switch (localIndex) {
            case 0:
                localFragment.closeMe();
                break;
            default:
                localFragment.submitTapped();
        }
    }
}
