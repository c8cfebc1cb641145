/*
 * Lets the user change their password by entering the old one and the new one twice. Each of the
 * three eye icons switches its own field between shown and hidden text. submitTapped checks that
 * every field is filled, that both new entries match and that the new one passes
 * InsiderHelper.isValidPassword, then shows a progress dialog and sends an UpdatePasswordRequest
 * to the repository on an io thread. Results come back on the main thread to
 * UpdatePasswordResultConsumer callbacks, and showResult turns an outcome into a titled alert.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import observers.ResultObserver;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.user.UpdatePasswordRequest;

import helpers.InsiderHelper;

import utils.DialogUtils;

public class UpdatePasswordActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;

    @BindView(R.id.passwordX)
    EditText passwordX;
    @BindView(R.id.passwordN1)
    EditText passwordN1;
    @BindView(R.id.passwordN2)
    EditText passwordN2;

    @BindView(R.id.eyeX)
    ImageView eyeX;
    @BindView(R.id.eyeN1)
    ImageView eyeN1;
    @BindView(R.id.eyeN2)
    ImageView eyeN2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (DialogUtils.shouldRestart(this, null))
            restartApp();
    }

    // each eye toggles its field between visible and hidden password input
    @OnClick(R.id.eyeX)
    public void eyeXTapped() {
        // The test is exact equality: visible sets the bare variation 0x90, while hidden sets 0x81
        // (text class 0x01 plus password 0x80), so each tap flips the state; an input type from
        // the layout that is not exactly 0x90 counts as hidden.
        if (passwordX.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            passwordX.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The icon is switched together with the input type, so it always reflects the field's
            // state after the tap.
            eyeX.setImageResource(R.drawable.ic_eye);
        } else {
            passwordX.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeX.setImageResource(R.drawable.ic_eye_closed);
        }
    }

    /**
     * Same toggle as eyeXTapped, for the first new-password field.
     */
    @OnClick(R.id.eyeN1)
    public void eyeN1Tapped() {
        if (passwordN1.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            passwordN1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeN1.setImageResource(R.drawable.ic_eye);
        } else {
            passwordN1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeN1.setImageResource(R.drawable.ic_eye_closed);
        }
    }

    /**
     * Same toggle as eyeXTapped, for the confirmation field.
     */
    @OnClick(R.id.eyeN2)
    public void eyeN2Tapped() {
        if (passwordN2.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            passwordN2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeN2.setImageResource(R.drawable.ic_eye);
        } else {
            passwordN2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeN2.setImageResource(R.drawable.ic_eye_closed);
        }
    }

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @OnClick(R.id.submit)
    public void submitTapped() {
        // Passwords are not trimmed, so leading or trailing spaces count as part of the password.
        String oldPassword = passwordX.getText().toString();
        String newPassword1 = passwordN1.getText().toString();
        String newPassword2 = passwordN2.getText().toString();

        // Any empty field ends the submit without a message.
        if (oldPassword.isEmpty() || newPassword1.isEmpty() || newPassword2.isEmpty()) {
            return;
        }

        // The match is checked before the rule check, so a mismatch shows its own toast even when
        // both entries break the rule.
        if (!newPassword1.equals(newPassword2)) {
            showToast("Please check your password");
            return;
        }

        if (!InsiderHelper.isValidPassword(newPassword1)) {
            showToast(getString(R.string.password_rule));
            return;
        }

        hideKeyboard();

        prepareProgressDialog();
        progressDialog.show();

        // ConfirmPassword gets the second entry, which equals NewPassword after the match check.
        UpdatePasswordRequest m = new UpdatePasswordRequest();
        m.OldPassword = oldPassword;
        m.NewPassword = newPassword1;
        m.ConfirmPassword = newPassword2;

        Observable request = app.getRepository().changePassword(m)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // Tags 0 and 1 choose the success and error handling, and the subscription is not stored
        // anywhere.
        request.subscribe(new ResultObserver(new UpdatePasswordResultConsumer(this, 0), new UpdatePasswordResultConsumer(this, 1), Functions.EMPTY_ACTION));
    }

    /**
     * Picks the title from isSuccess and, when body is null, falls back to a fixed message for
     * that outcome; a non-null body is shown unchanged.
     */
    public final void showResult(String body, boolean isSuccess) {
        String title = isSuccess ? "Successfull" : getString(R.string.Error);

        if (body == null)
            if (isSuccess)
                body = "Your password has been changed successfully.";
            else
                body = "Your password couldn't be changed.";

        DialogUtils.showTitledAlert(this, title, body);
    }
}
