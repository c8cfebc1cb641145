/*
 * Handles profile-screen results and phone-picker callbacks for ProfileActivity. In accept, case 4
 * fills the form from a loaded User. Case 0 reports a profile update and, when the phone number
 * changed, also saves SMS and call consent for the new number. Case 1 reports the update failure,
 * and the other indices only log. The picker callbacks keep activity.phoneValid and the agreement
 * row in step with the phone field. pendingValue holds the last saved number, which
 * ProfileEmailWatcher compares against.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.util.Log;
import android.view.View;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.user.User;

import base.BaseActivity;

import com.hbb20.CountryCodePicker;

import org.joda.time.format.DateTimeFormat;

import actions.DismissClickAction;
import utils.DialogUtils;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import observers.ResultObserver;

/**
 * One instance can be a Consumer for its caseIndex and also the picker's country and validity
 * listener; the listener methods ignore caseIndex.
 */
public final class ProfileResultConsumer implements Consumer, CountryCodePicker.OnCountryChangeListener, CountryCodePicker.PhoneNumberValidityChangeListener {
    public final int caseIndex;
    public final ProfileActivity activity;

    public ProfileResultConsumer(ProfileActivity activity, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onCountrySelected()
    {
        // A new country clears the number, marks it invalid and shows the agreement row, so the
        // user must enter and consent to a new number.
        activity.userPhone.setText("");
        activity.phoneValid = false;
        activity.llAgree.setVisibility(View.VISIBLE);
    }

    @Override
    public final void accept(Object obj)
    {
        final Action factory = Functions.EMPTY_ACTION;
        final ProfileActivity activity = this.activity;
        // Shared failure text for cases 0 and 1.
        final String errorMessage = "Your profile couldn't be updated.";
        switch (caseIndex) {
            case 0: {
                final AncillaryActionResponse.AncillaryActionResult result =
                        (AncillaryActionResponse.AncillaryActionResult) obj;
                activity.progressDialog.dismiss();
                boolean ok = result.IsOk;
                // Both the title and the body switch on IsOk.
                DialogUtils.showMessage(activity, ok ? "Successfull" :
                                                activity.getString(R.string.Error),
                        ok ? "Your profile information has been updated successfully!" : errorMessage);
                App app = BaseActivity.app;
                // Reloads app data after every update response, whether or not it succeeded,
                // before the IsOk checks below.
                app.loadData(false);
                if (result.IsOk)
                    app.logEvent("update_account_info", null);

                if (!result.IsOk)
                    return;

                // A visible agreement row means the entered number differs from pendingValue, so
                // consent for the new number is saved as well.
                if (activity.llAgree.getVisibility() == View.VISIBLE) {
                    // pendingValue becomes the full number without spaces, e.g. '+31 6 1234' gives
                    // '+3161234', matching what ProfileEmailWatcher builds. The row is then
                    // hidden.
                    activity.pendingValue = activity.countryCodePicker.getFormattedFullNumber()
                            .replace(" ", "");
                    activity.llAgree.setVisibility(View.GONE);
                    // The number sent drops '+', '-' and spaces, e.g. '3161234'. The single agree
                    // checkbox supplies both the SMS and the call flag.
                    String phoneNumber = activity.countryCodePicker.getFormattedFullNumber()
                            .replace("+", "")
                            .replace("-", "")
                            .replace(" ", "");
                    app.getRepository()
                            .setCommunicationPhone(phoneNumber, activity.checkAgree.isChecked(), activity.checkAgree.isChecked())
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribeOn(IoScheduler.io)
                            .subscribe(new ResultObserver(new DismissClickAction(11),
                                    new DismissClickAction(12), factory));
                }
                return;
            }
            case 1: {
                final Throwable error = (Throwable) obj;
                // getLocalizedMessage may return null, and Log.e throws on a null message, so it
                // is checked first.
                if (error.getLocalizedMessage() != null)
                    Log.e("TAGx", error.getLocalizedMessage());
                activity.progressDialog.dismiss();
                DialogUtils.showMessage(activity, activity.getString(R.string.Error), errorMessage);
                return;
            }
            case 4: {
                final User user = (User) obj;
                // An empty login resets the form and stops here, leaving the user and pendingValue
                // as they were.
                if (DialogUtils.isLoginEmpty(activity, user.Login)) {
                    activity.resetForm();
                    return;
                }
                activity.user = user;
                // pendingValue starts as the number exactly as stored on the loaded user.
                activity.pendingValue = user.PhoneNumber;
                // This exact birth-date string is treated as no date: both gender boxes are
                // unchecked and the date field is cleared.
                if (user.BirthDate.equalsIgnoreCase("1910-01-01T00:00:00")) {
                    activity.genderMale.setChecked(false);
                    activity.genderFemale.setChecked(false);
                    activity.userBirthDate.setText("");
                } else {
                    // Parsed with the pattern above and shown as day.month.year, e.g.
                    // '1985-03-07T00:00:00' becomes '07.03.1985'. A string in another format makes
                    // parseDateTime throw.
                    activity.birthDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
                            .parseDateTime(user.BirthDate);
                    activity.userBirthDate.setText(activity.birthDate.toString("dd.MM.yyyy"));
                    // Only a title of 'Mrs' (any case) checks the female box; this branch never
                    // checks the male box.
                    if (user.Title.equalsIgnoreCase("Mrs")) {
                        activity.genderFemale.setChecked(true);
                    }
                }
                activity.userName.setText(user.Name);
                activity.userSurname.setText(user.Surname);
                activity.countryCodePicker.setFullNumber(user.PhoneNumber);
                // The loaded number counts as valid until the picker reports otherwise through
                // onValidityChanged.
                activity.phoneValid = true;
                activity.userEmail.setText(user.Login);
                // Full alpha, clickable and enabled together turn the submit button on once the
                // form holds data.
                activity.submit.setAlpha(1.0f);
                activity.submit.setClickable(true);
                activity.submit.setEnabled(true);
                return;
            }
            // Cases 2, 3 and any other index only log the error; nothing on screen changes.
            default: {
                final Throwable error = (Throwable) obj;
                if (error.getLocalizedMessage() != null)
                    Log.e("TAGx", error.getLocalizedMessage());
                return;
            }
        }
    }

    @Override
    public final void onValidityChanged(boolean edited)
    {
        // Copies the picker's validity flag into the activity.
        activity.phoneValid = edited;
    }
}
