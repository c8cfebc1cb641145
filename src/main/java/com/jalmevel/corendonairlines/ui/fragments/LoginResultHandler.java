/*
 * Handles the results of login requests for the login fragment, with the mode picking the branch.
 * Mode 0 is a successful sign-in, mode 1 a failed one, and mode 2 the result of a request whose
 * success message tells the user to check their inbox. Any other mode is treated as a failure of
 * that request. Each branch shown, except mode 0 when fromTab is set, dismisses the activity's
 * progress dialog.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import android.util.Log;

import base.BaseActivity;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.model.user.SimpleResultFromNonAPI;
import com.jalmevel.corendonairlines.model.user.User;
import io.reactivex.functions.Consumer;
import utils.DialogUtils;

public final class LoginResultHandler implements ResultConsumer
{
    public final int mode;
    public final LoginFragment fragment;

    public LoginResultHandler(final LoginFragment fragment, final int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object o)
    {
        switch(mode)
        {
            case 0:
                // Mode 0: the credentials are read back from the fragment's input fields at the
                // moment the token arrives, not from the request, so the fields must still hold
                // what was sent.
                final TokenResponse result = (TokenResponse)o;

                final User user = new User();
                user.Login = fragment.email.getText().toString().trim();
                user.Password = fragment.password.getText().toString();

                fragment.app.user = user;
                fragment.app.setTokenResponse(result);
                // When the login comes from a tab, the activity stays open and its progress dialog
                // is not dismissed here.
                fragment.app.loadData(true);
                if (!fragment.fromTab)
                {
                    ((BaseActivity) fragment.getActivity()).progressDialog.dismiss();
                    fragment.requireActivity().finish();
                }
                break;

            case 1:
                final Throwable error = (Throwable) o;
                // Mode 1: the app's token is set back to the one the fragment kept, both by the
                // field and by the setter, before the error is shown.
                fragment.app.tokenResponse = fragment.tokenResponse;
                fragment.app.setTokenResponse(fragment.tokenResponse);

                Log.e("TAGx", error.getLocalizedMessage());

                ((BaseActivity) fragment.getActivity()).progressDialog.dismiss();
                DialogUtils.showAlert(fragment.requireActivity(), fragment.getString(R.string.Error), "Your e-mail or password is not correct.");
                break;

            case 2:
                final SimpleResultFromNonAPI result2 = (SimpleResultFromNonAPI)o;
                ((BaseActivity) fragment.requireActivity()).progressDialog.dismiss();

                // Mode 2: on success the e-mail field is reset to the fragment's saved e-mail;
                // otherwise the message from the response is shown as is.
                if (result2.data.isSuccess)
                {
                    fragment.email.setText(fragment.savedEmail);
                    DialogUtils.showAlert(fragment.requireActivity(), fragment.getString(R.string.Successful), fragment.getString(R.string.We_have_sent_you_an_email_please_check_your_inbox));
                } else
                {
                    DialogUtils.showAlert(fragment.requireActivity(), fragment.getString(R.string.Error), result2.data.msg);
                }
                break;

            // Any mode above 2 receives a Throwable and shows a generic error.
            default:
                final Throwable error2 = (Throwable) o;
                Log.e("TAGx", error2.getLocalizedMessage());

                ((BaseActivity) fragment.getActivity()).progressDialog.dismiss();
                DialogUtils.showAlert(fragment.requireActivity(), fragment.getString(R.string.Error), "Unknown error.");
                break;
        }
    }
}
