/*
 * Edits one passenger's name, surname, title and birth date and returns the result over EventBus.
 * onCreate reads the passenger from the intent, adapts the form to its traveller type and prefills
 * saved values. Birth dates come from a DatePickerFragment limited to an age range for that type,
 * and the choice returns as a DateSelectedEvent. For that reason the activity stays registered
 * with EventBus from onCreate until onDestroy. Submitting validates the inputs, writes them back
 * into the passenger and posts a PassengerSavedEvent with a flag for using this passenger as the
 * contact.
 */
package com.jalmevel.corendonairlines.ui.activities.passengers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.basket.Passenger;
import com.jalmevel.corendonairlines.ui.fragments.DatePickerFragment;
import com.jalmevel.corendonairlines.views.CustomEditText;

import events.DateSelectedEvent;
import events.PassengerSavedEvent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import util.DimensionUtils;

import app.views.Updatable;

public class PassengerInfo extends BaseActivity implements Updatable {
    public static final int DEFAULT_INT = 0;

    @BindView(R.id.name) CustomEditText passengerName;
    @BindView(R.id.surname) CustomEditText passengerSurname;
    @BindView(R.id.navigation_title) TextView navigationTitle;
    @BindView(R.id.rg_male) RadioButton genderMale;
    @BindView(R.id.rg_female) RadioButton genderFemale;
    @BindView(R.id.tv_birthday) TextView passengerBirthDate;
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.check_contact) CheckBox checkContact;

    public Passenger passenger;
    /**
     * Parsed from saved data or set by a picked date; while it is null the submit button stays
     * disabled.
     */
    public DateTime birthDate;

    @OnClick(R.id.back) public void close() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.passenger_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String nextTitle = intent.getStringExtra("next_text");
        // The submit label is supplied by the caller through next_text.
        submit.setText(nextTitle);
        passenger = (Passenger) intent.getSerializableExtra("passenger");

        navigationTitle.setText(DimensionUtils.getPassengerTypeName(this, passenger.passengerType()));
        genderMale.setChecked(true);
        genderFemale.setChecked(false);

        // Types above 1 lose the contact option and keep a single radio labelled Child for type 2
        // and Infant otherwise; their title is set from the type on save.
        if (passenger.travellerType > 1) {
            checkContact.setVisibility(View.GONE);
            genderFemale.setVisibility(View.GONE);
            genderMale.setText(getString(passenger.travellerType == 2 ? R.string.Child : R.string.Infant));
        }

        // A non-null first name means saved data: the stored yyyy-MM-dd birthdate is parsed and
        // shown as dd MMM yyyy. A new type 1 passenger starts with the contact box ticked.
        if (passenger.firstName != null) {
            passengerName.setText(passenger.firstName);
            passengerSurname.setText(passenger.lastName);
            passengerBirthDate.setText(passenger.birthdate);
            if (passenger.title.equalsIgnoreCase("Mrs")) {
                genderFemale.setChecked(true);
            }
            if (passenger.birthdate != null) {
                birthDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(passenger.birthdate);
                passengerBirthDate.setText(birthDate.toString("dd MMM yyyy"));
            }
        } else {
            if (passenger.travellerType == 1) {
                checkContact.setChecked(true);
            }
        }

        passengerName.setListener(updatedText -> refreshSubmitButton());

        passengerSurname.setListener(updatedText -> refreshSubmitButton());

        refreshSubmitButton();

        // Paired with unregister in onDestroy, so a destroyed screen stops receiving date events.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates views; the button is re-evaluated since a
     * known date is one of its conditions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateSelectedEvent event) {
        birthDate = new DateTime(event.date);
        passengerBirthDate.setText(birthDate.toString("dd MMM yyyy"));

        refreshSubmitButton();
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Checks name, surname and the shown birth date text in order, stopping at the first empty one
     * with a toast. Type 1 gets Mr or Mrs, 2 Chd and 3 Inf, while any other type keeps its current
     * title. The saved birthdate comes from birthDate, formatted yyyy-MM-dd, not from the shown
     * text.
     */
    @OnClick(R.id.submit) public void savePassenger() {
        String firstName = passengerName.getText().toString().trim();
        String lastName = passengerSurname.getText().toString().trim();
        String birthdate = passengerBirthDate.getText().toString();

        if (firstName.length() == DEFAULT_INT) {
            showToast(getString(R.string.Please_enter_name));
            return;
        }
        if (lastName.length() == DEFAULT_INT) {
            showToast(getString(R.string.Please_enter_surname));
            return;
        }

        if (birthdate.length() == DEFAULT_INT) {
            showToast(getString(R.string.Please_enter_passengers_birth_date));
            return;
        }

        switch (passenger.travellerType) {
            case 1:
                passenger.title = genderMale.isChecked() ? "Mr" : "Mrs";
                break;
            case 2:
                passenger.title = "Chd";
                break;
            case 3:
                passenger.title = "Inf";
                break;
        }
        passenger.firstName = firstName;
        passenger.lastName = lastName;
        passenger.birthdate = birthDate.toString("yyyy-MM-dd");
        passenger.completed = true;

        PassengerSavedEvent event = new PassengerSavedEvent();
        event.passenger = passenger;
        // The receiver gets the edited passenger object itself plus the checkbox state.
        event.setAsContact = checkContact.isChecked();
        EventBus.getDefault().post(event);
        finish();
    }

    public final void refreshSubmitButton() {
        // Requires textChanged on both name fields and a known birth date; otherwise the button is
        // dimmed and disabled.
        if (passengerName.textChanged && passengerSurname.textChanged && birthDate != null) {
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
     * Ranges are measured from the departure date for trip type 1 and from the return date
     * otherwise. For search date D, type 1 picks from D−120 years to D−12 years. Type 2 picks from
     * D−12 years+1 day to D−2 years+1 day, and type 3 from D−2 years+1 day to today. Other types
     * leave both bounds null, and an existing birth date is preselected.
     */
    @OnClick(R.id.birth_date) public void chooseBirthday() {
        hideKeyboard();
        DateTime searchedDate = app.sharedState.tripType == 1 ? app.sharedState.departureDate : app.sharedState.returnDate;
        Date selectedDate = null;
        if (birthDate != null) {
            selectedDate = birthDate.toDate();
        }
        Date minDate = null;
        Date maxDate = null;
        switch (passenger.travellerType) {
            case 1:
                minDate = searchedDate.minusYears(10 * 12).toDate();
                maxDate = searchedDate.minusYears(12).toDate();
                break;
            case 2:
                DateTime locSearchedDate = searchedDate.minusYears(2);
                // Adds one day to D−2 years through the chronology's day field, giving the upper
                // bound for type 2.
                DateTime dateTime = locSearchedDate.withMillis(locSearchedDate.getChronology().days().add(
                        locSearchedDate.getMillis(), 1));
                maxDate = dateTime.toDate();
                minDate = searchedDate.minusYears(12).plusDays(1).toDate();
                break;
            case 3:
                minDate = searchedDate.minusYears(2).plusDays(1).toDate();
                maxDate = new LocalDate().toDate();
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(new DatePickerFragment(minDate, maxDate, selectedDate), "DatePickerDialog");
        transaction.commit();
    }

    /**
     * Required by Updatable; does nothing on this screen.
     */
    @Override
    public final void refresh() {
    }
}
