/*
 * Binds ProfileActivity's form fields and wires its four click handlers. Each view is found by id
 * with Utils.findRequiredView and type-checked with Utils.castView, and both fail with the
 * description string if the view is missing or has the wrong class. The birth_date and submit
 * views serve as both a field and a click target, so each is looked up once, cast into its field
 * and then given a listener. All listeners are ProfileClickListener instances holding the target
 * and an integer, and unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import account.ProfileClickListener;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.R;

public class ProfileActivity_ViewBinding implements Unbinder {

    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        target.userName =
                (EditText) Utils.castView(Utils.findRequiredView(source,
                        R.id.name, "field 'userName'"), R.id.name, "field 'userName'", EditText.class);
        target.userSurname =
                (EditText) Utils.castView(Utils.findRequiredView(source,
                        R.id.surname, "field 'userSurname'"), R.id.surname, "field 'userSurname'", EditText.class);
        // One lookup serves both the userBirthDate field and the chooseBirthday click, so the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.birth_date, "field 'userBirthDate' and method 'chooseBirthday'");
        target.userBirthDate =
                (TextView) Utils.castView(view, R.id.birth_date, "field 'userBirthDate'", TextView.class);
        // Tag 0 goes with the birth_date view, whose description names chooseBirthday.
        view.setOnClickListener(new ProfileClickListener(target, 0));
        target.countryCodePicker =
                (CountryCodePicker) Utils.castView(Utils.findRequiredView(source,
                        R.id.ccp, "field 'countryCodePicker'"), R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
        target.userPhone =
                (EditText) Utils.castView(Utils.findRequiredView(source,
                        R.id.phone, "field 'userPhone'"), R.id.phone, "field 'userPhone'", EditText.class);
        target.userEmail =
                (TextView) Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'userEmail'"), R.id.email, "field 'userEmail'", TextView.class);
        target.genderMale =
                (RadioButton) Utils.castView(Utils.findRequiredView(source,
                        R.id.rg_male, "field 'genderMale'"), R.id.rg_male, "field 'genderMale'", RadioButton.class);
        target.genderFemale =
                (RadioButton) Utils.castView(Utils.findRequiredView(source,
                        R.id.rg_female, "field 'genderFemale'"), R.id.rg_female, "field 'genderFemale'", RadioButton.class);
        target.llAgree =
                (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree'"), R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        target.checkAgree =
                (CheckBox) Utils.castView(Utils.findRequiredView(source,
                        R.id.check_agree, "field 'checkAgree'"), R.id.check_agree, "field 'checkAgree'", CheckBox.class);
        // The view variable is reused for the submit button, which is again both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitTapped'");
        target.submit =
                (Button) Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        // Tags 1, 2 and 3 go with the views whose descriptions name submitTapped, backTapped and
        // cancelTapped.
        view.setOnClickListener(new ProfileClickListener(target, 1));
        Utils.findRequiredView(source, R.id.back, "method 'backTapped'").setOnClickListener(new ProfileClickListener(target, 2));
        Utils.findRequiredView(source, R.id.cancel, "method 'cancelTapped'").setOnClickListener(new ProfileClickListener(target, 3));
    }

    @Override
    public void unbind() {
    }
}
