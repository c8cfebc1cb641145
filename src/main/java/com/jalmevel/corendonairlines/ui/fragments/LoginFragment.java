/*
 * Email and password login form. onCreateView binds the views, reads the optional fromTab flag,
 * registers for EventBus events and copies the app's current token. submitTapped validates the
 * fields, clears the stored token, shows the host's progress dialog and requests a new token in
 * the background, handing results to two LoginResultHandler instances. A LoginCredentials event
 * can fill the fields and submit on its own. A BasketRefreshEvent closes the dialog and posts
 * LoginEvent, which LoginOrDashboardFragment uses to rebuild its screen.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.R;

import observers.ResultObserver;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import alert.BottomDialog;
import dialogbuilder.BottomDialogBuilder;
import helpers.InsiderHelper;
import utils.DimensionUtils;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.ui.cells.FlightCellClickListener;

import events.BasketRefreshEvent;
import app.state.LoginCredentials;
import events.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends AppBaseFragment {

    public static final int INITIAL_TAB = 0;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.eye)
    ImageView eye;

    public TokenResponse tokenResponse;

    public boolean fromTab;
    /**
     * True while the password is masked. It starts masked, so the first eye tap reveals it.
     */
    public boolean passwordHidden = true;
    public String savedEmail = "";

    public LoginFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            fromTab = args.getBoolean("fromTab");
        }

        // The check avoids registering twice when the view is recreated, which EventBus rejects
        // with an exception. onDestroyView undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tokenResponse = app.tokenResponse;

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.eye)
    public void eyeTapped() {
        passwordHidden = !passwordHidden;
        // Each tap flips the flag and then sets the input type and icon together, so the two
        // numeric input types alternate in step with the eye image.
        if (passwordHidden) {
            password.setInputType(129);
            eye.setImageResource(com.jalmevel.corendonairlines.R.drawable.ic_eye);
        } else {
            password.setInputType(144);
            eye.setImageResource(com.jalmevel.corendonairlines.R.drawable.ic_eye_closed);
        }
    }

    @OnClick(R.id.forgot_password)
    public void forgotPasswordTapped() {

        LayoutInflater inflater = (LayoutInflater) requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(com.jalmevel.corendonairlines.R.layout.forgot_password, null);

        Button submit = (Button) dialogView.findViewById(com.jalmevel.corendonairlines.R.id.submit);
        // This local variable shadows the login email field, so the dialog's own email box is the
        // one handed to the submit listener.
        EditText email = (EditText) dialogView.findViewById(com.jalmevel.corendonairlines.R.id.email);


        BottomDialogBuilder taggedDelegate = new BottomDialogBuilder(requireActivity());
        taggedDelegate.setDialogTheme(2);
        taggedDelegate.setCustomView(dialogView);
        taggedDelegate.setDimAmount(DimensionUtils.dpToPx(requireActivity(), 12));
        taggedDelegate.setCancelable(true);
        BottomDialog bottomDialog = taggedDelegate.createDialog();


        // The dialog's submit button gets the fragment, the dialog's email box and the dialog
        // itself, with index 1.
        submit.setOnClickListener(new FlightCellClickListener(this, email, bottomDialog, 1));
    }

    @OnClick(R.id.submit)
    public void submitTapped() {

        String mail = email.getText().toString().trim();
        String psw = password.getText().toString().trim();

        // Empty or malformed input returns silently: no message is shown and no request is made.
        if (mail.isEmpty() || psw.isEmpty() || !InsiderHelper.isValidEmail(mail)) {

            return;
        }

        // The token is cleared both on the field and through the setter before a new one is
        // requested.
        app.tokenResponse = null;
        app.setTokenResponse(null);

        // The host must be a BaseActivity. Its keyboard is hidden and its progress dialog is
        // prepared and shown before the request starts.
        BaseActivity baseActivity = (BaseActivity) getActivity();

        baseActivity.hideKeyboard();
        baseActivity.prepareProgressDialog();
        baseActivity.progressDialog.show();

        // subscribeOn runs the token request on the io scheduler whatever its place in the chain,
        // and observeOn delivers results on the main thread. The completion action is a no-op.
        app.getRepository()
                .getToken("password", mail, psw, "MI")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver(
                        new LoginResultHandler(LoginFragment.this, 0),
                        new LoginResultHandler(LoginFragment.this, 1),
                        Functions.EMPTY_ACTION

                ));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginCredentials credentials) {
        email.setText(credentials.email);
        password.setText(credentials.password);
        // With autoSubmit set, the filled fields go through the same validation and request as a
        // tap on submit.
        if (credentials.autoSubmit) {
            submitTapped();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasketRefreshEvent event) {

        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The dialog is dismissed only if it was prepared. LoginEvent is then posted for listeners
        // such as LoginOrDashboardFragment.
        if (baseActivity.progressDialog != null) {
            baseActivity.progressDialog.dismiss();
        }

        EventBus.getDefault().post(new LoginEvent());
    }
}
