/*
 * Collects and validates the booking's contact person and an optional emergency contact, then
 * returns them over EventBus and closes. The contact objects, SMS service keys, basket key and
 * flags arrive as intent extras in onCreate. onCreate prefills the form and wires the text fields
 * and phone pickers to refreshSubmitButton, so the submit button follows the required inputs. On
 * submit, savePassenger rechecks each field and splits the picked phone numbers into parts, which
 * it writes into the same contact objects. Depending on how the SMS box changed, it then either
 * posts the result at once or first adds or cancels the SMS special service for each flight key.
 */
package com.jalmevel.corendonairlines.ui.activities.passengers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.passenger.ContactInfoNegatedObserver;
import app.passenger.ContactInfoObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SelectedSpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceCancelRequest;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.booking.PhoneInformation;
import com.jalmevel.corendonairlines.views.CustomEditText;

import app.util.DialogUtils;

import events.ContactInfoEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

public class ContactInfoActivity extends BaseActivity {
    /**
     * Compared against trimmed text lengths in savePassenger, so zero means the field was left
     * empty.
     */
    public static final int DEFAULT_INT = 0;

    @BindView(R.id.name) CustomEditText contactName;
    @BindView(R.id.surname) CustomEditText contactSurname;
    @BindView(R.id.email) CustomEditText contactEmail;
    @BindView(R.id.phone) EditText contactPhone;
    @BindView(R.id.navigation_title) TextView navigationTitle;
    @BindView(R.id.rg_male) RadioButton genderMale;
    @BindView(R.id.rg_female) RadioButton genderFemale;
    @BindView(R.id.ccp) CountryCodePicker countryCodePicker;
    @BindView(R.id.check_sms) MaterialCheckBox checkSMS;
    @BindView(R.id.check_agree) MaterialCheckBox checkAgree;
    @BindView(R.id.number_label) TextView numberLabel;
    @BindView(R.id.ll_emergency_phone) LinearLayout llEmergencyPhone;
    @BindView(R.id.e_name) CustomEditText eName;
    @BindView(R.id.e_surname) CustomEditText eSurname;
    @BindView(R.id.e_email) CustomEditText eEmail;
    @BindView(R.id.e_phone) EditText ePhone;
    @BindView(R.id.e_ccp) CountryCodePicker eCodePicker;
    @BindView(R.id.check_contact) MaterialCheckBox checkContact;
    @BindView(R.id.submit) Button submit;

    /**
     * Edited in place by savePassenger and sent in the ContactInfoEvent; onCreate reads its fields
     * without a null check, so the caller must pass the contact extra.
     */
    public ContactInformation contact;
    /**
     * Null when no emergency extra is passed; the emergency section is then hidden and
     * savePassenger never touches it.
     */
    public ContactInformation emergencyContact;
    /**
     * Set by the picker's validity listener, and forced true when a saved phone is loaded, so a
     * prefilled contact can submit without retyping the number.
     */
    public boolean contactPhoneValid = false;
    public boolean emergencyPhoneValid = false;
    /**
     * Identifies the basket in the SMS special-service add and cancel requests.
     */
    public String basketKey;
    /**
     * Whether the SMS service is already on the basket; compared with the checkbox on submit to
     * choose between an add request, a cancel request or none.
     */
    public boolean smsAdded;
    /**
     * Raw map read as flight sequence (Integer) to SMS special-service key (String); null means
     * SMS does not apply and the result posts with submitBasket false.
     */
    public HashMap smsKeys;
    /**
     * When true the SMS checkbox stays hidden even if SMS keys exist.
     */
    public boolean depositPaymentSelected = false;

    @OnClick(R.id.back) public void close() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        basketKey = getIntent().getStringExtra("basket_key");
        smsKeys = (HashMap) intent.getSerializableExtra("smsKeys");
        smsAdded = intent.getBooleanExtra("smsAdded", false);
        contact = (ContactInformation) intent.getSerializableExtra("contact");
        emergencyContact = (ContactInformation) intent.getSerializableExtra("emergency");
        depositPaymentSelected = intent.getBooleanExtra("depositPaymentSelected", false);

        // Ticking or unticking shows or hides the emergency inputs and re-evaluates the button,
        // since the emergency fields then count toward it.
        checkContact.setOnCheckedChangeListener((buttonView, checked) -> updateEmergencyVisibility());

        // Phone Number
        countryCodePicker.registerCarrierNumberEditText(contactPhone);
        // Each validity change reported by the picker is cached in contactPhoneValid, which
        // refreshSubmitButton and savePassenger read instead of re-parsing the number.
        countryCodePicker.setPhoneNumberValidityChangeListener(valid -> {
            contactPhoneValid = valid;
            refreshSubmitButton();
        });
        // A different country can change validity, so the button is re-evaluated here too.
        countryCodePicker.setOnCountryChangeListener(this::refreshSubmitButton);

        // The emergency picker mirrors the contact picker but feeds emergencyPhoneValid.
        eCodePicker.registerCarrierNumberEditText(ePhone);
        eCodePicker.setPhoneNumberValidityChangeListener(valid -> {
            emergencyPhoneValid = valid;
            refreshSubmitButton();
        });
        eCodePicker.setOnCountryChangeListener(this::refreshSubmitButton);

        // A non-null first name marks a contact filled in earlier, and only then are saved values
        // copied in. Female is selected only for title Mrs; otherwise the layout's default choice
        // stays.
        if (contact.firstName != null) {
            contactName.setText(contact.firstName);
            contactSurname.setText(contact.lastName);
            contactEmail.setText(contact.email);
            if (contact.title.equalsIgnoreCase("Mrs")) {
                genderFemale.setChecked(true);
            }
            if (contact.phone != null) {
                countryCodePicker.setFullNumber(contact.phone);
                contactPhoneValid = true;
            }
        }

        // Runs after the prefill and applies only while the contact has no email, offering the
        // logged-in account's login and phone number as defaults.
        if (DialogUtils.isLoggedIn() && contact.email == null) {
            contactEmail.setText(app.user.Login);
            countryCodePicker.setFullNumber(app.user.PhoneNumber);
        }

        // Without an emergency object the whole emergency block is hidden. With one, a saved first
        // name ticks the checkbox so the loaded values are visible.
        if (emergencyContact == null) {
            findViewById(R.id.ll_emergency).setVisibility(View.GONE);
        } else {
            if (emergencyContact.firstName != null) {
                eName.setText(emergencyContact.firstName);
                eSurname.setText(emergencyContact.lastName);
                eEmail.setText(emergencyContact.email);
                if (emergencyContact.phone != null) {
                    eCodePicker.setFullNumber(emergencyContact.phone);
                    emergencyPhoneValid = true;
                }
                checkContact.setChecked(true);
            }
        }

        navigationTitle.setText(getString(R.string.Contact_person_details));
        // Called after the prefill so a ticked checkbox already shows the loaded emergency fields.
        updateEmergencyVisibility();

        // Every text change re-evaluates the button; the email listeners do too, though the email
        // format is only checked on submit.
        contactName.setListener(updatedText -> refreshSubmitButton());

        contactSurname.setListener(updatedText -> refreshSubmitButton());

        contactEmail.setListener(updatedText -> refreshSubmitButton());

        eName.setListener(updatedText -> refreshSubmitButton());

        eSurname.setListener(updatedText -> refreshSubmitButton());

        eEmail.setListener(updatedText -> refreshSubmitButton());

        // Initial evaluation so the button matches the prefilled state before any input.
        refreshSubmitButton();

        // The SMS box appears only when SMS keys exist and no deposit payment is selected, and
        // only then is it set to reflect an already added service.
        if (smsKeys == null || smsKeys.isEmpty())
            checkSMS.setVisibility(View.GONE);
        else
            if (depositPaymentSelected) {
                checkSMS.setVisibility(View.GONE);
            } else {
                checkSMS.setVisibility(View.VISIBLE);
                checkSMS.setChecked(smsAdded);
            }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard();
    }

    /**
     * Validates in on-screen order and stops at the first failure with a toast, so one tap shows
     * one error; a blank surname together with a bad email reports only the surname.
     */
    @OnClick(R.id.submit) public void savePassenger() {
        hideKeyboard();
        String firstName = contactName.getText().toString().trim();
        String lastName = contactSurname.getText().toString().trim();
        String email = contactEmail.getText().toString().trim();
        if (firstName.length() == DEFAULT_INT) {
            showToast(getString(R.string.Please_enter_name));
            return;
        }
        if (lastName.length() == DEFAULT_INT) {
            showToast(getString(R.string.Please_enter_surname));
            return;
        }
        if (email.length() == DEFAULT_INT) {
            showToast(getString(R.string.Please_enter_e_mail));
            return;
        }
        // Format check with Android's EMAIL_ADDRESS pattern; the emergency email below uses the
        // same test.
        if (!(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
            showToast(getString(R.string.Please_check_e_mail));
            return;
        }
        if (!contactPhoneValid) {
            showToast(getString(R.string.Please_enter_contacts_phone_number));
            return;
        }

        String contactPhoneNumber;
        String eContactPhoneNumber;
        String eContactAreaCode;
        String eFirstName = eName.getText().toString().trim();
        String eLastName = eSurname.getText().toString().trim();
        String eEmailAddress = eEmail.getText().toString().trim();

        // Emergency fields are validated only while the checkbox is ticked, with the same messages
        // as the contact fields.
        if (checkContact.isChecked()) {
            if (eFirstName.length() == DEFAULT_INT) {
                showToast(getString(R.string.Please_enter_name));
                return;
            }
            if (eLastName.length() == DEFAULT_INT) {
                showToast(getString(R.string.Please_enter_surname));
                return;
            }
            if (eEmailAddress.length() == DEFAULT_INT) {
                showToast(getString(R.string.Please_enter_e_mail));
                return;
            }
            if (!(!TextUtils.isEmpty(eEmailAddress) && Patterns.EMAIL_ADDRESS.matcher(eEmailAddress).matches())) {
                showToast(getString(R.string.Please_check_e_mail));
                return;
            }
            if (!emergencyPhoneValid) {
                showToast(getString(R.string.Please_enter_contacts_phone_number));
                return;
            }
        }

        String countryCode;
        String areaCode;
        // Splits the formatted number on spaces: part one is the country code without '+', part
        // two the area code, and the rest is joined into the local number. Example: '+90 532 123
        // 4567' gives '90', '532' and '1234567'.
        String number = countryCodePicker.getFormattedFullNumber();
        String[] parts = number.split(" ");
        countryCode = parts[0];
        countryCode = countryCode.replace("+", "");
        areaCode = parts[1];
        contactPhoneNumber = "";
        for (int i = 2; i < parts.length; i++) {
            contactPhoneNumber = contactPhoneNumber + parts[i];
        }

        // The agreement is recorded under the number with '+', '-' and spaces stripped, so '+90
        // 532 123 4567' becomes '905321234567'; an unticked box records nothing.
        if (checkAgree.isChecked()) {
            DialogUtils.setPhoneAgreement(countryCodePicker.getFormattedFullNumber().replace("+", "").replace("-", "").replace(" ", ""), true);
        }

        PhoneInformation phoneInformation = new PhoneInformation();
        phoneInformation.countryCode = countryCode;
        phoneInformation.areaCode = areaCode;
        phoneInformation.countryName = countryCodePicker.getSelectedCountryName();
        phoneInformation.number = contactPhoneNumber;

        // Any choice other than male maps to Mrs. The phone string joins the parts with dashes,
        // such as '+90-532-1234567', and onCreate feeds that string back to setFullNumber when the
        // screen is reopened.
        contact.title = genderMale.isChecked() ? "Mr" : "Mrs";
        contact.firstName = firstName;
        contact.lastName = lastName;
        contact.email = email;
        contact.phone = "+" + countryCode + "-" + areaCode + "-" + contactPhoneNumber;
        contact.phoneInformation = phoneInformation;
        contact.completed = true;

        // Stores the email in the app preferences under customer_email; commit writes
        // synchronously before the method continues.
        SharedPreferences sp = getSharedPreferences(getString(R.string.preferences_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("customer_email", email);
        ed.commit();

        // If ticked, the emergency number is split like the contact number and the emergency
        // contact reuses the main contact's title. If unticked, every emergency field is nulled,
        // so a reopened screen shows the block empty and unticked.
        if (emergencyContact != null) {
            if (checkContact.isChecked()) {
                number = eCodePicker.getFormattedFullNumber();
                String[] eParts = number.split(" ");
                String eCountryCode = eParts[0].replace("+", "");
                eContactAreaCode = eParts[1];
                eContactPhoneNumber = "";
                for (int i = 2; i < eParts.length; i++) {
                    eContactPhoneNumber += eParts[i];
                }

                PhoneInformation eInformation = new PhoneInformation();
                eInformation.countryCode = eCountryCode;
                eInformation.areaCode = eContactAreaCode;
                eInformation.countryName = eCodePicker.getSelectedCountryName();
                eInformation.number = eContactPhoneNumber;

                emergencyContact.title = contact.title;
                emergencyContact.firstName = eFirstName;
                emergencyContact.lastName = eLastName;
                emergencyContact.email = eEmailAddress;
                emergencyContact.phone = "+" + eCountryCode + "-" + eContactAreaCode + "-" + eContactPhoneNumber;
                emergencyContact.phoneInformation = eInformation;
            } else {
                emergencyContact.title = null;
                emergencyContact.firstName = null;
                emergencyContact.lastName = null;
                emergencyContact.email = null;
                emergencyContact.phone = null;
                emergencyContact.phoneInformation = null;
            }
        }

        // With no keys the result posts at once with submitBasket false. Ticked but not yet added
        // sends an add request, and unticked but already added sends a cancel request; both run on
        // the io scheduler and deliver to observers given this activity on the main thread.
        // Otherwise nothing changed and the result posts with submitBasket true.
        if (smsKeys == null) {
            postResultAndFinish(false, false);
        } else {
            if (checkSMS.isChecked() && !smsAdded) {
                prepareProgressDialog();
                progressDialog.show();

                SpecialServiceAddRequest request = new SpecialServiceAddRequest();
                request.BasketKey = basketKey;
                request.SpecialServiceSelection = buildSpecialServiceSelection();

                app.getRepository().addSpecialService(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ContactInfoObserver(this));
            } else {
                if (!checkSMS.isChecked() && smsAdded) {
                    prepareProgressDialog();
                    progressDialog.show();

                    SpecialServiceCancelRequest request = new SpecialServiceCancelRequest();
                    request.BasketKey = basketKey;
                    request.CancelSpecialServiceSelection = buildSpecialServiceSelection();

                    app.getRepository().cancelSpecialService(request)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new ContactInfoNegatedObserver(this));
                } else {
                    postResultAndFinish(true, smsAdded);
                }
            }
        }
    }

    /**
     * Builds one selection per key in smsKeys, pairing the flight sequence with its service key
     * and traveller sequence 0; {1:'A', 2:'B'} gives two entries. Order follows HashMap iteration.
     * Keys must be Integers and values Strings for the casts to hold.
     */
    public final ArrayList buildSpecialServiceSelection() {
        ArrayList<SelectedSpecialService> selection = new ArrayList<>();
        Set<Integer> flights = smsKeys.keySet();
        for (int flightSequence: flights) {
            SelectedSpecialService specialService = new SelectedSpecialService();
            specialService.SpecialServiceKey = (String) smsKeys.get(flightSequence);
            specialService.FlightSequence = flightSequence;
            specialService.TravellerSequence = 0;
            selection.add(specialService);
        }
        return selection;
    }

    /**
     * Same as refreshSubmitButton.
     */
    public final void validateForm() {
        refreshSubmitButton();
    }

    /**
     * Enabled only when both contact name fields report textChanged and the contact phone is
     * valid; a ticked emergency box adds the same three conditions for the emergency fields. Email
     * plays no part here, and the disabled button is dimmed to half opacity.
     */
    public final void refreshSubmitButton() {
        boolean valid = contactName.textChanged && contactSurname.textChanged && contactPhoneValid;

        if (checkContact.isChecked()) {
            valid &= eName.textChanged && eSurname.textChanged && emergencyPhoneValid;
        }

        if (valid) {
            submit.setAlpha(1f);
            submit.setEnabled(true);
            submit.setClickable(true);
        } else {
            submit.setAlpha(0.5f);
            submit.setEnabled(false);
            submit.setClickable(false);
        }
    }

    /**
     * smsChanged becomes the event's submitBasket flag, and the smsAdded parameter shadows the
     * field of the same name. The event carries the edited contact objects themselves.
     */
    public final void postResultAndFinish(boolean smsChanged, boolean smsAdded) {
        ContactInfoEvent event = new ContactInfoEvent();
        event.contact = contact;
        event.emergency = emergencyContact;
        event.submitBasket = smsChanged;
        event.smsAdded = smsAdded;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Only the emergency inputs and their label are toggled, not the checkbox. Ends with a button
     * refresh because ticking adds emergency conditions.
     */
    public final void updateEmergencyVisibility() {
        int visibility = checkContact.isChecked() ? View.VISIBLE : View.GONE;
        numberLabel.setVisibility(visibility);
        eName.setVisibility(visibility);
        eSurname.setVisibility(visibility);
        eEmail.setVisibility(visibility);
        llEmergencyPhone.setVisibility(visibility);
        refreshSubmitButton();
    }
}
