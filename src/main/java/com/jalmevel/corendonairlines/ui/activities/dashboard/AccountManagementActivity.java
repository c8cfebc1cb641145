/*
 * Account management menu with back, login options, change password and delete. Deleting opens a
 * cancellable bottom dialog whose confirm button gets a DialogClickListener holding this activity.
 * confirmAction opens the language-specific account page, clears the stored user, posts a
 * LoginEvent and finishes. Each resume checks the session and restarts the app when it has
 * expired.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.content.Intent;
import android.os.Bundle;

import alert.AlertDialogParams;

import base.BaseActivity;
import app.base.DismissClickListener;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.user.UpdatePasswordActivity;

import dialogbuilder.BottomDialogBuilder;

import utils.DimensionUtils;

import app.handlers.DialogClickListener;

import utils.DialogUtils;

public class AccountManagementActivity extends BaseActivity {

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @OnClick(R.id.change_password)
    public void changePasswordTapped() {
        startActivity(new Intent(this, UpdatePasswordActivity.class));
    }

    @OnClick(R.id.delete)
    public void deleteTapped() {
        // Title and message are set on the builder's delegate, cast to AlertDialogParams, before
        // createDialog. The cancel button uses DismissClickListener, and the delete button uses
        // DialogClickListener with this activity.
        BottomDialogBuilder taggedDelegate = new BottomDialogBuilder(this);
        taggedDelegate.setDialogTheme(3);
        taggedDelegate.setCancelable(true);
        taggedDelegate.setDimAmount(DimensionUtils.dpToPx(this, 12));
        String string = getString(R.string.are_you_sure_you_want_to_delete_your_account);
        ((AlertDialogParams) taggedDelegate.delegate).title = string;
        String string2 = getString(R.string.we_are_sorry_to_see_you_go_but_if_you_are_complete);
        ((AlertDialogParams) taggedDelegate.delegate).message = string2;
        taggedDelegate.addButton(getString(R.string.Cancel), getResources().getColor(R.color.white), getResources().getColor(R.color.cornflowerBlue), new DismissClickListener(1));
        taggedDelegate.addButton(getString(R.string.delete_my_account), getResources().getColor(R.color.charcoalGrey80), getResources().getColor(R.color.charcoalGrey10), new DialogClickListener(1, this));
        taggedDelegate.createDialog();
    }

    @OnClick(R.id.login_options)
    public void loginOptionsTapped() {
        startActivity(new Intent(this, LoginOptionsActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        ButterKnife.bind(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, including when returning from the screens this one opens.
        if (DialogUtils.isSessionExpired(this, null)) {
            restartApp();
        }
    }

    public static final int DEFAULT_FLAGS = 0;

    /**
     * The account deletion was confirmed: the request goes through the airline's account page for
     * the app language (the API has no deletion call), and the user is signed out here.
     */
    public final void confirmAction() {
        // The path gets a language segment only for languages other than English: app.language
        // "en" or "EN" gives none, while "DE" gives "/de".
        String lang = app.language.equalsIgnoreCase("en") ? "" : "/" + app.language.toLowerCase();
        utils.DialogUtils.openUrl(this, "https://www.airline.example" + lang + "/account/delete");
        // The page is opened before the user data is cleared. The LoginEvent then goes to any
        // subscribers of the default bus before this screen finishes.
        app.clearUserData();
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.LoginEvent());
        finish();
    }
}
