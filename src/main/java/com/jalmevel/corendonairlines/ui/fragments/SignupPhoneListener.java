package com.jalmevel.corendonairlines.ui.fragments;

import phone.PhoneCallbacks;
import phone.PhoneValidityCallbacks;

/**
 * Follows the phone field of signup; phoneValid mirrors the last reported validity.
 */
public final class SignupPhoneListener implements PhoneCallbacks, PhoneValidityCallbacks {
    public final SignupFragment fragment;

    public SignupPhoneListener(SignupFragment f) {
        fragment = f;
    }

    @Override
    public final void onReset() {
        fragment.contactPhone.setText("");
        fragment.phoneValid = false;
    }

    @Override
    public final void onEnabledChanged(boolean validity) {
        fragment.phoneValid = validity;
    }
}
