/*
 * Shows the login-options screen and closes it when the back view is tapped.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.os.Bundle;

import base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;

public class LoginOptionsActivity extends BaseActivity {
   @OnClick(R.id.back)
   public void backTapped() {
      finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_login_options);
      // Binding must follow setContentView so that the R.id.back view exists when its click
      // handler is attached.
      ButterKnife.bind(this);
   }
}
