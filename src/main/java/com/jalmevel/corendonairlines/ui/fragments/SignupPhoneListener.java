/*
 * Keeps SignupFragment's phoneValid flag in line with the country code picker: a new country
 * clears the typed number and marks it invalid, and each validity change is copied in.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.hbb20.CountryCodePicker;

public final class SignupPhoneListener implements CountryCodePicker.OnCountryChangeListener, CountryCodePicker.PhoneNumberValidityChangeListener {
    public final SignupFragment fragment;

    public SignupPhoneListener(SignupFragment f) {
        fragment = f;
    }

    @Override
    public final void onCountrySelected() {
        fragment.contactPhone.setText("");
        fragment.phoneValid = false;
    }

    @Override
    public final void onValidityChanged(boolean validity) {
        fragment.phoneValid = validity;
    }
}
