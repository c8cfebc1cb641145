/*
 * Shows the signed-in user's login and phone number and lets them save an email-communication
 * preference. On create it fills the text views from app.user, shows the spinner and asks the
 * repository for the current email setting; tapping submit sends the email checkbox state back.
 * Both requests run on an io thread and deliver to the main thread through a ResultObserver built
 * from two CommunicationsResultConsumer instances, told apart by an integer, and a no-op action.
 * Only the lookup's observer is kept in disposables, which onDestroy disposes.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import observers.ResultObserver;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;

import utils.DialogUtils;

public class CommunicationsActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;

    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phone1)
    TextView phone1;
    @BindView(R.id.phone2)
    TextView phone2;
    @BindView(R.id.check_email)
    CheckBox checkEmail;
    @BindView(R.id.check_sms)
    CheckBox checkSms;
    @BindView(R.id.check_call)
    CheckBox checkCall;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Holds the lookup subscription from onCreate; onDestroy disposes it and sets the field to
     * null, so nothing may be added after that.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communications);

        ButterKnife.bind(this);

        // ButterKnife.bind must run first, because these bound fields are null until it assigns
        // them.
        email.setText(app.user.Login);
        phone1.setText(app.user.PhoneNumber);
        // Both phone rows show the same app.user.PhoneNumber value.
        phone2.setText(app.user.PhoneNumber);

        // Nothing in this class hides the spinner again.
        spinner.setVisibility(View.VISIBLE);
        // subscribeOn(io) runs the repository call off the main thread, and observeOn(mainThread)
        // lets the result callbacks touch views.
        Observable request = app.getRepository().searchCommunicationEmail(app.user.Login)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // The consumers tagged 0 and 1 and the empty action go to the observer as its three
        // callbacks in that order.
        ResultObserver observer = new ResultObserver(new CommunicationsResultConsumer(this, 0), new CommunicationsResultConsumer(this, 1), Functions.EMPTY_ACTION);
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        disposables = null;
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

    @OnClick(R.id.submit)
    public void saveTapped() {
        prepareProgressDialog();
        progressDialog.show();

        // Only checkEmail is sent; checkSms and checkCall are bound but not read here.
        Observable request = app.getRepository().setCommunicationEmail(app.user.Login, checkEmail.isChecked())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // This observer is not added to disposables, so onDestroy does not dispose it.
        request.subscribe(new ResultObserver(new CommunicationsResultConsumer(this, 2), new CommunicationsResultConsumer(this, 3), Functions.EMPTY_ACTION));
    }
}
