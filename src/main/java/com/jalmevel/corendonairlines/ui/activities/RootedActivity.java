/*
 * Shows a fixed screen from the rooted layout; the main screen opens it and finishes itself on
 * rooted devices.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.os.Bundle;

import base.BaseActivity;

import com.jalmevel.corendonairlines.R;

public class RootedActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rooted);
    }
}
