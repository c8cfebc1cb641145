/*
 * Success callback for signup requests that closes the activity's progress dialog and passes the
 * CreateUserResponse, together with the CreateUser captured at construction, to
 * SignupFragment.onSignupResponse. Index 0 tags the call as email and any other index tags it as
 * sms, which is the only difference between the branches.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import com.jalmevel.corendonairlines.model.user.CreateUser;
import com.jalmevel.corendonairlines.model.user.CreateUserResponse;

import io.reactivex.functions.Consumer;
import base.BaseActivity;

public final class SignupResponseConsumer implements ResultConsumer {
    public final CreateUser user;
    public final SignupFragment fragment;
    public final BaseActivity loadingDialog;
    public final int index;

    public SignupResponseConsumer(SignupFragment f, final BaseActivity s, final CreateUser u, final int i) {
        index = i;
        fragment = f;
        loadingDialog = s;
        user = u;
    }

    @Override
    public final void accept(Object responseObj) {
        int localIndex = index;
        final BaseActivity localLoadingDialog = loadingDialog;
        final SignupFragment localFragment = fragment;
        switch (localIndex) {
            case 0:
                // The cast means the request wired to this consumer must emit a
                // CreateUserResponse.
                CreateUserResponse createUserResponse = (CreateUserResponse) responseObj;
                localLoadingDialog.progressDialog.dismiss();
                localFragment.onSignupResponse(createUserResponse, user, "email");
                break;
            default:
                CreateUserResponse smsResponse = (CreateUserResponse) responseObj;
                localLoadingDialog.progressDialog.dismiss();
                localFragment.onSignupResponse(smsResponse, user, "sms");
        }
    }
}
