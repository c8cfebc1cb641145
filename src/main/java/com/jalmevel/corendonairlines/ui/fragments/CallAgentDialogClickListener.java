/*
 * Click listener for the buttons of the call-agent success sheet, with the branch chosen by the
 * index given at construction; index 0 and any other value take the same path, dismissing the
 * bottom dialog first and then the CallAgentFragment that opened it.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;

import alert.BottomDialog;

public final class CallAgentDialogClickListener implements View.OnClickListener {
    public final CallAgentFragment fragment;
    public final BottomDialog dialog;
    public final int index;

    public CallAgentDialogClickListener(CallAgentFragment f, final BottomDialog d, final int i) {
        index = i;
        fragment = f;
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        int localIndex = index;
        final CallAgentFragment localFragment = fragment;
        final BottomDialog localDialog = dialog;
        switch (localIndex) {
            case 0:
                localDialog.dismiss();
                localFragment.dismiss();
                break;
            default:
                localDialog.dismiss();
                localFragment.dismiss();
        }
    }
}
