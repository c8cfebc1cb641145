/*
 * Routes callbacks from the contact screen's country-code pickers and inputs into
 * ContactInfoActivity, choosing the target by the action code given at construction. Each handler
 * writes shared state on the activity (the phone fields and the contactPhoneValid or
 * emergencyPhoneValid flags) and then calls validateForm, so the form's state is recomputed after
 * every change.
 */
package com.jalmevel.corendonairlines.ui.activities.passengers;

import com.hbb20.CountryCodePicker;

import app.views.Updatable;

public final class ContactInfoCallback implements Updatable, CountryCodePicker.OnCountryChangeListener, CountryCodePicker.PhoneNumberValidityChangeListener {
    /**
     * Action code read by all three handlers: 2 in onCountrySelected and 1 in onValidityChanged
     * select the contact phone, and any other value selects the emergency phone.
     */
    public final int action;
    public final ContactInfoActivity activity;

    public ContactInfoCallback(ContactInfoActivity contactInformationActivity, int i) {
        this.action = i;
        this.activity = contactInformationActivity;
    }

    /**
     * A new country makes the typed number meaningless, so the phone is cleared and marked invalid
     * before validateForm runs, until the picker reports validity again.
     */
    @Override // CountryCodePicker.OnCountryChangeListener
    public final void onCountrySelected() {
        switch (this.action) {
            case 2:
                ContactInfoActivity contactInformationActivity = this.activity;
                contactInformationActivity.contactPhone.setText("");
                contactInformationActivity.contactPhoneValid = false;
                contactInformationActivity.validateForm();
                return;
            default:
                ContactInfoActivity contactInformationActivity2 = this.activity;
                contactInformationActivity2.ePhone.setText("");
                contactInformationActivity2.emergencyPhoneValid = false;
                contactInformationActivity2.validateForm();
                return;
        }
    }

    /**
     * Every action value ends in validateForm, so for refresh the action code makes no difference.
     */
    @Override // app.views.Updatable
    public final void refresh() {
        int i = this.action;
        ContactInfoActivity contactInformationActivity = this.activity;
        switch (i) {
            case 0:
                contactInformationActivity.validateForm();
                return;
            case 5:
                contactInformationActivity.validateForm();
                return;
            case 6:
                contactInformationActivity.validateForm();
                return;
            case 7:
                contactInformationActivity.validateForm();
                return;
            case 8:
                contactInformationActivity.validateForm();
                return;
            default:
                contactInformationActivity.validateForm();
                return;
        }
    }

    /**
     * The picker's validity result goes into the flag for the phone this instance watches. For
     * example, an instance built with 1 writes contactPhoneValid, and one built with 0 writes
     * emergencyPhoneValid.
     */
    @Override // CountryCodePicker.PhoneNumberValidityChangeListener
    public final void onValidityChanged(boolean z) {
        switch (this.action) {
            case 1:
                ContactInfoActivity contactInformationActivity = this.activity;
                contactInformationActivity.contactPhoneValid = z;
                contactInformationActivity.validateForm();
                return;
            default:
                ContactInfoActivity contactInformationActivity2 = this.activity;
                contactInformationActivity2.emergencyPhoneValid = z;
                contactInformationActivity2.validateForm();
                return;
        }
    }
}
