/*
 * Connects a CallAgentFragment to its inflated view: the country code picker and phone field are
 * looked up by id and stored on the fragment. The close and submit views each get a
 * CallAgentTapAction holding the fragment and an index, 0 for close and 1 for submit.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.R;

import binding.ViewBindingUtils;

public class CallAgentFragment_ViewBinding implements Unbinder {
  public CallAgentFragment_ViewBinding(CallAgentFragment target, View source) {
    target.countryCodePicker = (CountryCodePicker) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.ccp, "field 'countryCodePicker'"), R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.contactPhone = (EditText) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.phone, "field 'contactPhone'"), R.id.phone, "field 'contactPhone'", EditText.class);
    // The result of findOptionalView is used without a null check, so a layout lacking the close
    // or submit view throws here.
    ViewBindingUtils.findOptionalView(source, R.id.close, "method 'closeMe'").setOnClickListener(new CallAgentTapAction(target, 0));
    ViewBindingUtils.findOptionalView(source, R.id.submit, "method 'submitTapped'").setOnClickListener(new CallAgentTapAction(target, 1));
  }

    @Override
    public void unbind() {
    }
}
