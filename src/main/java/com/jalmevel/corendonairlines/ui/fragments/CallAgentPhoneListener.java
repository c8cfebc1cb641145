/*
 * Keeps CallAgentFragment's contactFound flag in step with the country code picker: picking a
 * country clears the typed phone and resets the flag to false, and each validity change is copied
 * straight into it.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.hbb20.CountryCodePicker;

public final class CallAgentPhoneListener implements CountryCodePicker.OnCountryChangeListener, CountryCodePicker.PhoneNumberValidityChangeListener {
    public final CallAgentFragment fragment;

    public CallAgentPhoneListener(CallAgentFragment f) {
        fragment = f;
    }

    @Override
    public final void onCountrySelected() {
        fragment.contactPhone.setText("");
        fragment.contactFound = false;
    }

    @Override
    public final void onValidityChanged(boolean enabled) {
        fragment.contactFound = enabled;
    }
}
