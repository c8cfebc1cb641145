/*
 * Lets the user enter a new name, surname, gender or passenger type, and birth date for one
 * passenger of a booking, and sends a name change availability check. The passenger, an optional
 * earlier NewPassenger, the PNR, the session and the flight dates arrive as intent extras in
 * onCreate. The birth date is chosen in a DatePickerFragment and comes back as a DateSelectedEvent
 * over EventBus, which is why the activity registers in onCreate and unregisters in onDestroy.
 * updateSubmitState runs after each relevant change and keeps submit disabled until every field is
 * filled, and savePassenger fills the NewPassenger and the request and hands the result to
 * NameChangeResponseHandler types 0 and 1.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import base.BaseActivity;
import app.views.Updatable;
import app.handlers.NameChangeResponseHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityRequest;
import com.jalmevel.corendonairlines.model.namechange.NameChangePassenger;
import com.jalmevel.corendonairlines.model.namechange.NewPassenger;
import com.jalmevel.corendonairlines.ui.fragments.DatePickerFragment;
import com.jalmevel.corendonairlines.views.CustomEditText;

import utils.DimensionUtils;



import events.DateSelectedEvent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import utils.DialogUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class NameChangePassengerActivity extends BaseActivity implements Updatable {

    /**
     * The index of the passenger title whose Type decides gender options, the birth date range and
     * the submitted title.
     */
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.check_contact) CheckBox checkContact ;
    @BindView(R.id.navigation_title) TextView navigationTitle;
    @BindView(R.id.birth_date) TextView passengerBirthDate;
    @BindView(R.id.name) CustomEditText passengerName;
    @BindView(R.id.surname) CustomEditText passengerSurname;
    @BindView(R.id.rg_female) RadioButton genderFemale;
    @BindView(R.id.rg_male) RadioButton genderMale;
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.center_pipe) View pipe;
    public DateTime birthDate;
    public DateTime inBoundDate;
    public DateTime outBoundDate;
    public NameChangePassenger nameChangePassenger;
    public NewPassenger newPassenger;
    public String pnr;
    public String sessionId;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        submit.setText(getString(R.string.Change_name));
        nameChangePassenger = (NameChangePassenger) intent.getSerializableExtra("passenger");
        newPassenger = (NewPassenger) intent.getSerializableExtra("newPassenger");
        pnr = intent.getStringExtra("pnr");
        sessionId =intent.getStringExtra("sessionID");
        outBoundDate = (DateTime) intent.getSerializableExtra("outBoundDate");
        inBoundDate = (DateTime) intent.getSerializableExtra("inBoundDate");
        // The title is lower-cased to look up its localized string resource, and then the
        // passenger's full name is appended.
        navigationTitle.setText(getString(DimensionUtils.getStringId(this, nameChangePassenger.Title.toLowerCase())) + " " + nameChangePassenger.fullName());
        checkContact.setVisibility(View.GONE);
        // For types above 1 only the male button stays visible, relabelled Child for type 2 and
        // Infant for any other type, so checking it satisfies the gender condition.
        if(nameChangePassenger.Titles.get(DEFAULT_TYPE).Type > 1){
            genderFemale.setVisibility(View.GONE);
            pipe.setVisibility(View.GONE);
            genderMale.setText(getString(nameChangePassenger.Titles.get(DEFAULT_TYPE).Type == 2 ? R.string.Child : R.string.Infant));
        }
        if(newPassenger != null){
            passengerName.setText(newPassenger.Name);
            passengerSurname.setText(newPassenger.Surname);
            // Only "mrs", in any case, selects the female button; any other title checks male.
            if(newPassenger.Title.equalsIgnoreCase("mrs")){
                genderFemale.setChecked(true);
            }else{
                genderMale.setChecked(true);
            }
            // BirthDate must be in yyyy-MM-dd form, because Joda's parseDateTime throws on other
            // text.
            birthDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(newPassenger.BirthDate);
            passengerBirthDate.setText(birthDate.toString("dd MMM yyyy"));
        }
        // Edits to the name and surname are sent to handlers of types 2 and 3.
        passengerName.setListener(new NameChangeResponseHandler(this, 2));
        passengerSurname.setListener(new NameChangeResponseHandler(this, 3));
        // The initial call dims and disables submit until the form is complete, even when it was
        // prefilled.
        updateSubmitState();
    }


    @Override public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe (threadMode = ThreadMode.MAIN) public void onMessageEvent(DateSelectedEvent event) {

        // Each selected date replaces the previous birth date, and submit is re-evaluated.
        birthDate = new DateTime(event.date);
        passengerBirthDate.setText(birthDate.toString("dd MMM yyyy"));
        updateSubmitState();
    }

    @OnClick(R.id.birth_date) public void chooseBirthday() {
        hideKeyboard();
        // The return date is used as the reference when there is one, and otherwise the outbound
        // date.
        DateTime now = inBoundDate == null ? outBoundDate : inBoundDate;
        Date to = null; Date from = null;
        Date defaultDate = birthDate == null ? null : birthDate.toDate() ;

        // The selectable birth date range depends on the passenger type
        switch (nameChangePassenger.Titles.get(DEFAULT_TYPE).Type){
            // For type 1, to is 120 years before the reference date and from is 12 years before
            // it.
            case 1:
                to = now.minusYears(10 * 12).toDate();
                from = now.minusYears(12).toDate();
                break;
            // For type 2, from is 2 years before the reference date and to is one day after the
            // date 12 years before it.
            case 2:
                from = now.minusYears(2).toDate();
                to = now.minusYears(12).plusDays(1).toDate();
                break;
            // For type 3, to is one day after the date 2 years before the reference, and from is
            // today's date on the device.
            case 3:
                to = now.minusYears(2).plusDays(1).toDate();
                from = new LocalDate().toDate();
                break;
        }
        // For a type outside 1 to 3, both bounds stay null; the current birth date, if any, is
        // passed as the default.
        getSupportFragmentManager().beginTransaction().add(new DatePickerFragment(to, from, defaultDate), "DatePickerDialog").commit();
    }

    @OnClick(R.id.back) public void close() {
        finish();
    }

    @OnClick(R.id.rg_female) public void femaleTapped() {
        updateSubmitState();
    }

    @Override public final void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override public final void onResume() {
        super.onResume();
        // The app restarts when DialogUtils reports that a restart is needed on resume.
        if (DialogUtils.needsRestart(this, null)) { restartApp(); }
    }

    @OnClick(R.id.rg_male) public void maleTapped() {
        updateSubmitState();
    }

    @OnClick(R.id.submit) public void savePassenger() {
        final String name = passengerName.getText().toString().trim();
        final String surname = passengerSurname.getText().toString().trim();
        // updateSubmitState keeps submit disabled while the birth date field is null, so it is set
        // here.
        final String birthDate = this.birthDate.toString("yyyy-MM-dd");
        prepareProgressDialog();
        progressDialog.show();
        // "MR" is the fallback for an unknown type, and only type 1 takes the title from the
        // gender buttons.
        String title = "MR";
        switch (nameChangePassenger.Titles.get(DEFAULT_TYPE).Type){
            case 1: title = genderMale.isChecked() ? "MR":"MRS"; break;
            case 2: title = "CHD"; break;
            case 3: title = "INF"; break;
        }
        // A passenger entered for the first time gets the original traveller index, while a
        // prefilled one keeps its own.
        if(newPassenger == null){
            newPassenger = new NewPassenger();
            newPassenger.TravellerIndex = nameChangePassenger.TravellerIndex;
        }
        newPassenger.Title = title;
        newPassenger.Name= name;
        newPassenger.Surname= surname;
        newPassenger.BirthDate= birthDate;

        NameChangeAvailabilityRequest request = new NameChangeAvailabilityRequest();
        request.FirstName = name;
        request.LastName = surname;
        request.BirthDate = birthDate;
        request.Pnr = pnr;
        request.SessionID = sessionId;
        request.Title = title;
        request.TravellerIndex = nameChangePassenger.TravellerIndex;

        // NameChangeResponseHandler type 0 receives the availability result and type 1 receives
        // the error, both on the main thread.
        app.getRepository().checkNameChangeAvailability(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new LambdaObserver(new NameChangeResponseHandler(this, 0),
                        new NameChangeResponseHandler(this, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer()));



    }

    /**
     * Nothing is refreshed on this screen.
     */
    @Override public final void refresh() {}

    /**
     * Submit is enabled only when both text fields report a change, a birth date is set and one
     * gender button is checked; otherwise it is dimmed to half opacity and made neither enabled
     * nor clickable.
     */
    public final void updateSubmitState() {
        if (!passengerName.textChanged || !passengerSurname.textChanged
                || birthDate == null || !genderMale.isChecked() && !genderFemale.isChecked()
                ) {
            submit.setAlpha(0.5f);
            submit.setEnabled(false);
            submit.setClickable(false);
        } else {
            submit.setAlpha(1.0f);
            submit.setEnabled(true);
            submit.setClickable(true);
        }
    }
}
