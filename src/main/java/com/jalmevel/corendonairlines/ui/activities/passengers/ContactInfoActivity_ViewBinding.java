/*
 * Connects ContactInfoActivity's fields to the views of an inflated layout and wires its two click
 * handlers. Each field is looked up by id under source, checked for presence and type with
 * ButterKnife's Utils, and assigned directly. That direct assignment works because the activity's
 * bound fields have package access and this class shares their package. A missing view or one of
 * the wrong type throws during construction, with the quoted field name in the message, so layout
 * ids and field types must stay in step with the activity.
 */
package com.jalmevel.corendonairlines.ui.activities.passengers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.passenger.ContactInfoAction;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

public class ContactInfoActivity_ViewBinding implements Unbinder {
    /**
     * All binding happens in the constructor, and every lookup is required, so the layout must
     * contain each id here, including back.
     */
    public ContactInfoActivity_ViewBinding(ContactInfoActivity target, View source) {
        View view;
        target.contactName =
                (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'contactName'"), R.id.name,
                        "field 'contactName'", CustomEditText.class);
        target.contactSurname =
                (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.surname, "field 'contactSurname'"),
                        R.id.surname, "field 'contactSurname'", CustomEditText.class);
        target.contactEmail =
                (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'contactEmail'"), R.id.email,
                        "field 'contactEmail'", CustomEditText.class);
        target.contactPhone =
                (EditText) Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'contactPhone'"), R.id.phone,
                        "field 'contactPhone'", EditText.class);
        target.navigationTitle =
                (TextView) Utils.castView(Utils.findRequiredView(source, R.id.navigation_title, "field 'navigationTitle'"),
                        R.id.navigation_title, "field 'navigationTitle'", TextView.class);
        target.genderMale =
                (RadioButton) Utils.castView(Utils.findRequiredView(source, R.id.rg_male, "field 'genderMale'"), R.id.rg_male,
                        "field 'genderMale'", RadioButton.class);
        target.genderFemale =
                (RadioButton) Utils.castView(Utils.findRequiredView(source, R.id.rg_female, "field 'genderFemale'"),
                        R.id.rg_female, "field 'genderFemale'", RadioButton.class);
        target.countryCodePicker =
                (CountryCodePicker) Utils.castView(Utils.findRequiredView(source, R.id.ccp, "field 'countryCodePicker'"),
                        R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
        target.checkSMS =
                (MaterialCheckBox) Utils.castView(Utils.findRequiredView(source, R.id.check_sms, "field 'checkSMS'"),
                        R.id.check_sms, "field 'checkSMS'", MaterialCheckBox.class);
        target.checkAgree =
                (MaterialCheckBox) Utils.castView(
                        Utils.findRequiredView(source, R.id.check_agree, "field 'checkAgree'"), R.id.check_agree, "field 'checkAgree'",
                        MaterialCheckBox.class);
        target.numberLabel =
                (TextView) Utils.castView(Utils.findRequiredView(source, R.id.number_label, "field 'numberLabel'"),
                        R.id.number_label, "field 'numberLabel'", TextView.class);
        target.llEmergencyPhone =
                (LinearLayout) Utils.castView(
                        Utils.findRequiredView(source, R.id.ll_emergency_phone, "field 'llEmergencyPhone'"), R.id.ll_emergency_phone,
                        "field 'llEmergencyPhone'", LinearLayout.class);
        target.eName =
                (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.e_name, "field 'eName'"), R.id.e_name,
                        "field 'eName'", CustomEditText.class);
        target.eSurname =
                (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.e_surname, "field 'eSurname'"),
                        R.id.e_surname, "field 'eSurname'", CustomEditText.class);
        target.eEmail =
                (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.e_email, "field 'eEmail'"), R.id.e_email,
                        "field 'eEmail'", CustomEditText.class);
        target.ePhone =
                (EditText) Utils.castView(Utils.findRequiredView(source, R.id.e_phone, "field 'ePhone'"), R.id.e_phone,
                        "field 'ePhone'", EditText.class);
        target.eCodePicker =
                (CountryCodePicker) Utils.castView(Utils.findRequiredView(source, R.id.e_ccp, "field 'eCodePicker'"),
                        R.id.e_ccp, "field 'eCodePicker'", CountryCodePicker.class);
        target.checkContact =
                (MaterialCheckBox) Utils.castView(
                        Utils.findRequiredView(source, R.id.check_contact, "field 'checkContact'"), R.id.check_contact, "field 'checkContact'",
                        MaterialCheckBox.class);
        // Submit needs both a field and a listener, so its view is held in a local.
        // ContactInfoAction's second argument is 0 here and 1 for back, and the descriptions pair
        // those with savePassenger and close.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'savePassenger'");
        target.submit = ( Button) Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view.setOnClickListener(new ContactInfoAction(target, 0));
        // Back is not stored in a field; it only receives a listener, which the description ties
        // to close.
        view =  Utils.findRequiredView(source, R.id.back, "method 'close'");
        view.setOnClickListener(new ContactInfoAction(target, 1));
    }
    /**
     * Empty, so calling it leaves the bound fields and click listeners as they are.
     */
    @Override
    public void unbind() {
    }
}
