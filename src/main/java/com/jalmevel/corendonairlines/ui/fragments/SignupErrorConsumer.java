/*
 * Error callback for SignupFragment's requests: whichever index it was built with, it casts the
 * result to Throwable, dismisses the activity's progress dialog, and shows the same generic
 * something-went-wrong alert whatever the Throwable holds.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import com.jalmevel.corendonairlines.R;

import io.reactivex.functions.Consumer;
import base.BaseActivity;
import utils.DialogUtils;

public final class SignupErrorConsumer implements ResultConsumer {
    public final SignupFragment fragment;
    public final BaseActivity loadingDialog;
    public final int index;

    public SignupErrorConsumer(SignupFragment f, final BaseActivity s, final int i) {
        index = i;
        fragment = f;
        loadingDialog = s;
    }

    @Override
    public final void accept(Object responseObj) {
        int localIndex = index;
        final BaseActivity localLoadingDialog = loadingDialog;
        final SignupFragment localFragment = fragment;
        switch (localIndex) {
            case 0:
                // A result that is not a Throwable makes this cast throw before the progress
                // dialog is dismissed.
                Throwable emailError = (Throwable) responseObj;
                localLoadingDialog.progressDialog.dismiss();
                DialogUtils.showAlert(localFragment.requireActivity(), localFragment.getString(R.string.Error),
                        localFragment.getString(R.string.Something_went_wrong_Please_try_again_));
                break;
            default:
                Throwable error = (Throwable) responseObj;
                localLoadingDialog.progressDialog.dismiss();
                DialogUtils.showAlert(localFragment.requireActivity(), localFragment.getString(R.string.Error),
                        localFragment.getString(R.string.Something_went_wrong_Please_try_again_));
        }
    }
}
