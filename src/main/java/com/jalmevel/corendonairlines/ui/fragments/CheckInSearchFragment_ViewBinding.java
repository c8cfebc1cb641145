/*
 * Connects a CheckInSearchFragment to its inflated view: the PNR and surname fields are looked up
 * by id and stored on the fragment. The submit and online check-in views each get a
 * CheckInTapAction holding the fragment, with index 0 and 1 respectively.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

import binding.ViewBindingUtils;

public class CheckInSearchFragment_ViewBinding implements Unbinder {
  public CheckInSearchFragment_ViewBinding(CheckInSearchFragment target, View source) {
    target.PNR = (CustomEditText) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.pnr, "field 'PNR'"), R.id.pnr, "field 'PNR'", CustomEditText.class);
    target.Surname = (CustomEditText) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.surname, "field 'Surname'"), R.id.surname, "field 'Surname'", CustomEditText.class);
    ViewBindingUtils.findOptionalView(source, R.id.submit, "method 'onSubmit'").setOnClickListener(new CheckInTapAction(target, 0));
    ViewBindingUtils.findOptionalView(source, R.id.ll_online, "method 'onlineCheckInTapped'").setOnClickListener(new CheckInTapAction(target, 1));
  }

    /**
     * Does nothing, so the bound fields and listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
