/*
 * Edits the signed-in user's profile and sends it back to the server. onCreate binds views,
 * registers on the default EventBus, disables submit and loads the profile through the repository
 * into ProfileResultConsumer callbacks. Date picks return as DateSelectedEvent posts that set
 * birthDate, and the country code picker and a text watcher on the phone field react to phone
 * edits. submitTapped checks the form in a fixed order and sends a new User built from the fields
 * and the loaded user's Id. Subscriptions are disposed and the EventBus registration is removed in
 * onDestroy.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import observers.ResultObserver;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.user.User;
import com.jalmevel.corendonairlines.ui.fragments.DatePickerFragment;

import events.DateSelectedEvent;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import utils.DialogUtils;

public class ProfileActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * submitTapped reads user.Id, so this field must be set before a submit reaches that step.
     */
    public User user;
    public String pendingValue = "";
    /**
     * Null until a date is chosen; submitTapped refuses to send while it is null.
     */
    public DateTime birthDate;
    /**
     * Starts false, so submitTapped stops at the phone check until something sets it true.
     */
    public boolean phoneValid = false;
    public CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.name)
    EditText userName;
    @BindView(R.id.surname)
    EditText userSurname;
    @BindView(R.id.birth_date)
    TextView userBirthDate;
    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.phone)
    EditText userPhone;
    @BindView(R.id.email)
    TextView userEmail;
    @BindView(R.id.rg_male)
    RadioButton genderMale;
    @BindView(R.id.rg_female)
    RadioButton genderFemale;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Static so the llAgree click lambda can flip the checkbox; each call inverts the current
     * checked state.
     */
    public static void toggleAgree(ProfileActivity activity) {
        CompoundButton checkAgree = activity.checkAgree;
        checkAgree.setChecked(!checkAgree.isChecked());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // submit stays disabled until the form is valid
        submit.setAlpha(0.5f);
        submit.setClickable(false);
        submit.setEnabled(false);

        // The agreement row starts hidden.
        llAgree.setVisibility(View.GONE);

        // Registering the phone EditText lets the picker judge the number typed there together
        // with the chosen country.
        countryCodePicker.registerCarrierNumberEditText(userPhone);

        // Tags 2 and 3 select the ProfileResultConsumer used for validity and country changes.
        countryCodePicker.setPhoneNumberValidityChangeListener(new ProfileResultConsumer(this, 2));
        countryCodePicker.setOnCountryChangeListener(new ProfileResultConsumer(this, 3));

        userPhone.addTextChangedListener(new ProfileEmailWatcher(this));

        llAgree.setOnClickListener(v -> toggleAgree(this));

        Observable request = app.getRepository().getUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // Tags 4 and 5 are the profile load's two consumer callbacks; the observer is kept in
        // disposables so onDestroy can cancel it.
        ResultObserver observer = new ResultObserver(new ProfileResultConsumer(this, 4), new ProfileResultConsumer(this, 5), Functions.EMPTY_ACTION);
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing before the field is nulled stops pending callbacks from reaching this
        // destroyed activity.
        disposables.dispose();
        disposables = null;

        // Matches the register call in onCreate; without it the default EventBus would keep
        // delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateSelectedEvent event) {
        // Delivered on the main thread, so the label can be set directly; for example 5 March 1990
        // is shown as "05.03.1990".
        birthDate = new DateTime(event.date);
        userBirthDate.setText(birthDate.toString("dd.MM.yyyy"));
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (DialogUtils.shouldRestart(this, null))
            restartApp();
    }

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @OnClick(R.id.cancel)
    public void cancelTapped() {
        finish();
    }

    @OnClick(R.id.birth_date)
    public void chooseBirthday() {
        hideKeyboard();

        // minDate is the start of today, and maxDate is the current birthDate, or null when none
        // has been chosen yet.
        Date minDate = new LocalDate().toDateTimeAtStartOfDay().toDate();
        Date maxDate;

        if (birthDate != null)
            maxDate = birthDate.toDate();
        else
            maxDate = null;

        DatePickerFragment dialogFragment = new DatePickerFragment(null, minDate, maxDate);

        // add the picker through a fragment transaction and commit it
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, "DatePickerDialog");
        transaction.commit();
    }

    @OnClick(R.id.submit)
    public void submitTapped() {
        // Name, surname and email are trimmed, so input made only of spaces counts as empty.
        String name = userName.getText().toString().trim();
        String surname = userSurname.getText().toString().trim();
        String email = userEmail.getText().toString().trim();

        // Checks run in this order and stop at the first failure; an empty name or surname returns
        // with no message.
        if (name.isEmpty() || surname.isEmpty())
            return;

        if (!genderMale.isChecked() && !genderFemale.isChecked()) {
            DialogUtils.showAlert(this, getString(R.string.Please_select_your_gender));
            return;
        }

        if (birthDate == null) {
            DialogUtils.showAlert(this, getString(R.string.Please_select_your_birth_date));
            return;
        }

        if (!phoneValid) {
            showToast(getString(R.string.Please_enter_contacts_phone_number));
            return;
        }

        prepareProgressDialog();
        progressDialog.show();

        User u = new User();
        u.Id = user.Id;
        // A checked male button gives "Mr", anything else "Mrs"; the earlier check ensures one of
        // the two is checked.
        u.Title = genderMale.isChecked() ? "Mr" : "Mrs";
        u.Name = name;
        u.Surname = surname;
        u.Login = email;
        u.Status = true;
        // Sent as yyyy-MM-dd, for example "1990-03-05", unlike the dd.MM.yyyy label.
        u.BirthDate = birthDate.toString("yyyy-MM-dd");
        // Spaces are removed from the picker's formatted number, so "+1 555 0100" becomes
        // "+15550100".
        u.PhoneNumber = countryCodePicker.getFormattedFullNumber().replace(" ", "");

        Observable request = app.getRepository().updateCustomer(u)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // Tags 0 and 1 handle the update's result, and the observer is added to disposables like
        // the profile load.
        ResultObserver observer = new ResultObserver(new ProfileResultConsumer(this, 0), new ProfileResultConsumer(this, 1), Functions.EMPTY_ACTION);
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Empties the form for a user the server sent without a login; submit stays disabled.
     */
    public final void resetForm() {
        userName.setText("");
        userSurname.setText("");
        userBirthDate.setText("");
        userEmail.setText("");
        genderMale.setChecked(false);
        genderFemale.setChecked(false);
        // With birthDate null again, submitTapped stops at the birth date check until a new date
        // is chosen; the phone field is left as it was.
        birthDate = null;
    }
}
