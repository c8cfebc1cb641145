/*
 * Handles the results of the communications-preferences screen's network calls. The caseIndex
 * given at construction decides which callback an instance acts as. Success cases update
 * checkboxes or show a confirmation, and error cases hide the spinner or progress dialog and show
 * the error. Cases 4/5 and 6/7 are paired as the success and error consumers of ResultObservers
 * that this class builds itself. Every case touches the activity's views, so both repository calls
 * deliver on the main thread.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import functions.ResultConsumer;
import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.view.View;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.user.CommunicationEmail;
import com.jalmevel.corendonairlines.model.user.CommunicationPhone;
import com.jalmevel.corendonairlines.model.user.CommunicationResponse;

import base.BaseActivity;

import utils.DialogUtils;
import app.extractor.ErrorDismissAction;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import observers.ResultObserver;

/**
 * caseIndex never changes after construction. Each case casts obj to the type it expects, so an
 * instance given the wrong kind of value throws ClassCastException.
 */
public final class CommunicationsResultConsumer implements ResultConsumer {
    public final int caseIndex;
    public final CommunicationsActivity activity;

    public CommunicationsResultConsumer(CommunicationsActivity activity, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        // A no-op completion action, passed to every ResultObserver built below.
        final Action factory = Functions.EMPTY_ACTION;
        final CommunicationsActivity activity = this.activity;
        switch (caseIndex) {
            case 0: {
                final CommunicationEmail email = (CommunicationEmail) obj;
                // Shows the fetched email permission, then shows the spinner while the phone
                // permissions load.
                activity.checkEmail.setChecked(email.permissionValue);
                activity.spinner.setVisibility(View.VISIBLE);
                App app = BaseActivity.app;
                // Strips '+', '-' and spaces before the lookup, e.g. '+90 555-1234' becomes
                // '905551234'.
                String phoneNumber = app.user.PhoneNumber.replace("+", "")
                        .replace("-", "")
                        .replace(" ", "");
                // Case 4 fills the SMS and call boxes on success; case 5 hides the spinner and
                // shows the error.
                ResultObserver observer = new ResultObserver(new CommunicationsResultConsumer(activity,
                                4),
                        new CommunicationsResultConsumer(activity, 5), factory);
                // subscribeOn runs the request on the IO scheduler, and observeOn delivers the
                // result on the main thread, where the spinner and checkbox updates are made.
                app.getRepository()
                        .searchCommunicationPhone(phoneNumber)
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeOn(IoScheduler.io)
                        .subscribe(observer);
                // Tracked in activity.disposables so the lookup can be disposed along with the
                // rest of that collection.
                activity.disposables.add(observer);
                return;
            }
            case 1: {
                final Throwable error = (Throwable) obj;
                activity.spinner.setVisibility(View.GONE);
                // Passes ErrorDismissAction with 0, where the phone-lookup error in case 5 passes
                // 1.
                DialogUtils.showError(activity, error, new ErrorDismissAction(0, activity));
                return;
            }
            case 2: {
                final CommunicationResponse response = (CommunicationResponse) obj;
                App app = BaseActivity.app;
                // Only the plus sign is removed here.
                final String phone = app.user.PhoneNumber.replace("+", "");
                // The current SMS and call checkbox states are sent as the phone permissions; case
                // 6 or case 7 receives the outcome.
                final boolean sms = activity.checkSms.isChecked();
                final boolean call = activity.checkCall.isChecked();
                app.getRepository()
                        .setCommunicationPhone(phone, sms, call)
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeOn(IoScheduler.io)
                        .subscribe(new ResultObserver(new CommunicationsResultConsumer(activity,
                                        6),
                                new CommunicationsResultConsumer(activity, 7), factory));
                return;
            }
            case 3: {
                final Throwable error2 = (Throwable) obj;
                // Dismisses the progress dialog and shows the error with no dismiss action.
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error2, null);
                return;
            }
            case 4: {
                final CommunicationPhone communicationPhone = (CommunicationPhone) obj;
                activity.spinner.setVisibility(View.GONE);
                // Copies both phone permissions onto their checkboxes after hiding the spinner.
                activity.checkSms.setChecked(communicationPhone.smsPermission);
                activity.checkCall.setChecked(communicationPhone.callPermission);
                return;
            }
            case 5: {
                final Throwable error = (Throwable) obj;
                activity.spinner.setVisibility(View.GONE);
                DialogUtils.showError(activity, error, new ErrorDismissAction(1, activity));
                return;
            }
            case 6: {
                final CommunicationResponse response = (CommunicationResponse) obj;
                // Confirms the save, then dismisses the progress dialog.
                DialogUtils.showMessage(activity, activity.getString(R.string.Thank_you),
                        activity.getString(R.string.Weve_succesfully_saved_your_preferences));
                activity.progressDialog.dismiss();
                return;
            }
            // Reached by case 7, the save's error consumer, and by any other index; it behaves
            // like case 3.
            default: {
                final Throwable error2 = (Throwable) obj;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error2, null);
            }
        }
    }
}
