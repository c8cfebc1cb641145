/*
 * Handles the answer to the boarding pass e-mail request, with mode 0 for a response and any other
 * mode for a failure. Both paths dismiss the activity's progress dialog, clear the fragment's
 * sending flag so back works again, and hide the spinner. A response without problems swaps the
 * form for the result view and posts a MailEvent; any other outcome shows an error and restores
 * the submit button for a retry.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import android.view.View;

import base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.SendBoardingPassEmailResult;
import events.MailEvent;
import io.reactivex.functions.Consumer;
import utils.DialogUtils;

public final class SendEmailResultHandler implements ResultConsumer
{
    public final int mode;
    public final EmailPopupFragment fragment;
    public final BaseActivity activity;

    public SendEmailResultHandler(final EmailPopupFragment fragment, final BaseActivity activity, final int mode)
    {
        this.mode = mode;
        this.fragment=  fragment;
        this.activity = activity;
    }

    @Override
    public void accept(final Object o)
    {
        switch(mode)
        {
            case 0:
                final SendBoardingPassEmailResult result = (SendBoardingPassEmailResult)o;
                activity.progressDialog.dismiss();

                // The sending flag must be cleared on every path, or BackKeyListener keeps
                // blocking back and sendEmail keeps returning early.
                fragment.sending = false;

                fragment.spinner.setVisibility(View.GONE);
                // A response can arrive and still report a problem; it is then treated like a
                // failure, but the result view stays hidden.
                if (result.data.hasProblem)
                {
                    DialogUtils.showAlert(fragment.requireActivity(), fragment.getString(R.string.Error), fragment.getString(R.string.Something_went_wrong_Please_try_again_));
                    fragment.submitButton.setVisibility(View.VISIBLE);
                } else
                {
                    fragment.resultView.setVisibility(View.VISIBLE);
                    fragment.emailInput.setVisibility(View.GONE);
                    // The event carries the fragment's flight index and traveller key, so
                    // subscribers on the default EventBus can tell which pass was sent.
                    final EventBus dispatcher = EventBus.getDefault();
                    final MailEvent event = new MailEvent();
                    event.index = fragment.flightIndex;
                    event.key = fragment.travellerKey;
                    dispatcher.post(event);
                }
                break;

            default:
                final Throwable exception = (Throwable) o;
                activity.progressDialog.dismiss();

                fragment.sending = false;

                fragment.spinner.setVisibility(View.GONE);
                // The e-mail input was never hidden on this path, so restoring the button is
                // enough to let the user try again.
                fragment.submitButton.setVisibility(View.VISIBLE);

                DialogUtils.showAlert(fragment.requireActivity(), fragment.getString(R.string.Error), fragment.getString(R.string.Something_went_wrong_Please_try_again_));
                break;
        }
    }
}
