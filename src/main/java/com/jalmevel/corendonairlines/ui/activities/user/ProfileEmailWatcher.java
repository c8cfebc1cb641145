/*
 * Watches the phone field on the profile screen and shows the agreement row only when the entered
 * number differs from the activity's pendingValue.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class ProfileEmailWatcher implements TextWatcher {
    public final ProfileActivity activity;

    public ProfileEmailWatcher(ProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Trims the input and removes inner spaces, then prefixes the country code with '+'. For
        // example, '+31' and ' 6 12 34 ' give '+3161234', which is compared to pendingValue
        // ignoring case.
        String newValue = s.toString().trim().replace(" ", "");
        final ProfileActivity activity = this.activity;
        String fullNumber = activity.countryCodePicker.getSelectedCountryCodeWithPlus() + newValue;
        if (fullNumber.equalsIgnoreCase(activity.pendingValue))
            activity.llAgree.setVisibility(View.GONE);
        else
            activity.llAgree.setVisibility(View.VISIBLE);
    }
}
