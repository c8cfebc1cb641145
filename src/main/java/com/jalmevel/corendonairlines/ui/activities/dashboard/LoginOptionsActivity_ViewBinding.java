/*
 * Finds the required back view in a LoginOptionsActivity view tree and sets its click listener to
 * a NavigationAction built from this binding and the target; unbind clears nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.view.View;

import app.base.NavigationAction;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class LoginOptionsActivity_ViewBinding implements Unbinder {
   public LoginOptionsActivity_ViewBinding(LoginOptionsActivity target, View source) {
      View view = ViewBindingUtils.findRequiredView(source, R.id.back, "method 'backTapped'");
      view.setOnClickListener(new NavigationAction(this, target, 9));
   }

   @Override
   public void unbind() {
   }
}
