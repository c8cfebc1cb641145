package com.jalmevel.corendonairlines.ui.fragments;

import phone.PhoneCallbacks;
import phone.PhoneValidityCallbacks;

/**
 * Follows the contact phone field; contactFound mirrors the last reported state.
 */
public final class CallAgentPhoneListener implements PhoneCallbacks, PhoneValidityCallbacks {
    public final CallAgentFragment fragment;

    public CallAgentPhoneListener(CallAgentFragment f) {
        fragment = f;
    }

    @Override
    public final void onReset() {
        // A reset clears the number and marks the contact as not found.
        fragment.contactPhone.setText("");
        fragment.contactFound = false;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        fragment.contactFound = enabled;
    }
}
