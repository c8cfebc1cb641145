package com.jalmevel.corendonairlines.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.c_2;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.RemoteConfigType;

import helpers.DimensionUtils;

import i0.d_2;
import i0.e_2;

/**
 * Fetches remote config and logs in before the main screen opens, with a retry button if that
 * fails.
 */
public class PrepareAppActivity extends BaseActivity {
    @BindView(R.id.try_again)
    TextView tryAgain;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    public boolean isLoading;
    public dc.a_2 disposables = new dc.a_2(0);
    public String deepLinkUri = null;

    @Override
    public void onBackPressed() {
        // Back is ignored while the login request runs.
        if (isLoading)
            return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31 ? new d_2(this) : new e_2(this)).a();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare);
        ButterKnife.b(this);
        // The "preparing" flag is true while this screen exists and is set false in onDestroy.
        getSharedPreferences("CorendonAirlines", MODE_PRIVATE).edit().putBoolean("preparing", true).apply();
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            // Holds the launch URI so it can be passed on once preparing finishes.
            deepLinkUri = data.toString();
        }
        fetchConfig();
        ((TextView) findViewById(R.id.version)).setText("5.3.8 (167)");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.c();
        // Cleared after disposing, so calling login after onDestroy fails.
        disposables = null;
        getSharedPreferences("CorendonAirlines", MODE_PRIVATE).edit().putBoolean("preparing", false).apply();
    }

    @OnClick(R.id.try_again)
    public void tryTapped() {
        fetchConfig();
    }

    public void fetchConfig() {
        ye.b_2.b();
        tryAgain.setVisibility(View.INVISIBLE);
        spinner.setVisibility(View.VISIBLE);
        com.bumptech.glide.d_2.x(RemoteConfigType.SECRET, new PrepareAppCallback(this, 0));
    }

    public void login() {
        isLoading = true;
        App app = BaseActivity.app;
        app.setTokenResponse(null);
        String name, pass;
        // With no user, credentials come from the stored "secret", split on "$$"; any other number
        // of parts gives an empty password.
        if (app.user == null) {
            name = "";
            String secret = com.bumptech.glide.d_2.j(this, DimensionUtils.getPref(this, "secret", ""));
            String[] words = secret.split("\\$\\$");
            if (words.length == 2) {
                name = words[0];
                pass = words[1];
            } else {
                pass = "";
            }
        } else {
            name = app.user.Login;
            pass = app.user.Password;
        }
        bc.b_2 request = app.getRepository()
                .loginWithPassword("password", name, pass, "MI")
                .a(c_2.a())
                .d(qc.e_2.a);
        jc.a_2 observer = new jc.a_2(
                new PrepareAppCallback(this, 1),
                new PrepareAppCallback(this, 2),
                hc.c_2.b);
        request.b(observer);
        // Kept so onDestroy can dispose a pending login.
        disposables.b(observer);
    }
}
