/*
 * Watches the signup password field and drives SignupFragment's three rule markers; only
 * afterTextChanged does work, and it hides the whole warning block once all three rules pass.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import helpers.InsiderHelper;

public final class PasswordTextWatcher implements TextWatcher {
    public final SignupFragment fragment;

    public PasswordTextWatcher(SignupFragment f) {
        fragment = f;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        String password = editable.toString();
        // A string differs from its lower-cased copy only if it holds an uppercase letter, so this
        // flag is true when an uppercase letter exists and the next one when a lowercase letter
        // exists; both needs each kind, e.g. "Abc" passes and "abc" fails.
        boolean lowercase = !password.equals(password.toLowerCase());
        boolean uppercase = !password.equals(password.toUpperCase());
        boolean both = lowercase && uppercase;
        boolean numberOrSymbol = InsiderHelper.hasNumberOrSymbol(password);
        // Length bounds are inclusive: "Abcde1" (6 chars) passes, while a 13-character password
        // fails.
        boolean length = password.length() >= 6 && password.length() <= 12;
        if (both && numberOrSymbol && length) {
            fragment.passwordWarnings.setVisibility(View.GONE);
        } else {
            fragment.passwordWarnings.setVisibility(View.VISIBLE);
            SignupFragment.updateCheckIcon(fragment, fragment.passWarning1, both);
            SignupFragment.updateCheckIcon(fragment, fragment.passWarning2, numberOrSymbol);
            SignupFragment.updateCheckIcon(fragment, fragment.passWarning3, length);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
}
