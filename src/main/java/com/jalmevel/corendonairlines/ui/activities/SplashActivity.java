/*
 * Only sets the splash layout as its content; it starts no other screen and holds no state of its
 * own.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.os.Bundle;

import base.BaseActivity;

import com.jalmevel.corendonairlines.R;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
