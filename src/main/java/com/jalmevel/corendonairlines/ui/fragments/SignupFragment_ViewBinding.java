/*
 * ButterKnife binding for SignupFragment, found by ButterKnife.bind through its class name. Its
 * constructor looks up each annotated view in the inflated layout, casts it to the field's type
 * and stores it in the fragment. The eye and submit views also get click listeners. unbind does
 * nothing, so the fields keep their views.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.R;

public class SignupFragment_ViewBinding implements Unbinder
{
	/**
	 * Each lookup uses findRequiredView, which throws IllegalStateException naming the field from
	 * the description string when the id is absent. castView throws the same way when the view has
	 * another type. So a layout missing any of these ids fails at bind time, not at first use.
	 */
	public SignupFragment_ViewBinding(SignupFragment target, View source)
	{
		View view;
		target.userName = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'userName'"),
			R.id.name,
			"field 'userName'",
			EditText.class);
		target.userSurname = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.surname, "field 'userSurname'"),
			R.id.surname,
			"field 'userSurname'",
			EditText.class);
		target.userEmail = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'userEmail'"),
			R.id.email,
			"field 'userEmail'",
			EditText.class);
		target.userPassword = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'userPassword'"),
			R.id.password,
			"field 'userPassword'",
			EditText.class);
		target.contactPhone = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'contactPhone'"),
			R.id.phone,
			"field 'contactPhone'",
			EditText.class);
		// The eye view is kept in a local because it is both stored in a field and given a click
		// listener; its description names eyeTapped as the click handler.
		view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'eyeTapped'");
		target.eye = (ImageView) Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
		// SignupTapAction gets the fragment and code 0 here and code 1 for submit, so one listener
		// class serves both buttons.
		view.setOnClickListener(new SignupTapAction(target, 0));
		target.countryCodePicker = (CountryCodePicker) Utils.castView(Utils.findRequiredView(source, R.id.ccp, "field 'countryCodePicker'"),
			R.id.ccp,
			"field 'countryCodePicker'",
			CountryCodePicker.class);
		target.checkAgree = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.check_agree, "field 'checkAgree'"),
			R.id.check_agree,
			"field 'checkAgree'",
			CheckBox.class);
		target.checkContact = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.check_contact, "field 'checkContact'"),
			R.id.check_contact,
			"field 'checkContact'",
			CheckBox.class);
		target.agreeText = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.agree_text, "field 'agreeText'"),
			R.id.agree_text,
			"field 'agreeText'",
			TextView.class);
		target.optionSMS = (RadioButton) Utils.castView(Utils.findRequiredView(source, R.id.option_sms, "field 'optionSMS'"),
			R.id.option_sms,
			"field 'optionSMS'",
			RadioButton.class);
		target.optionEmail = (RadioButton) Utils.castView(Utils.findRequiredView(source, R.id.option_email, "field 'optionEmail'"),
			R.id.option_email,
			"field 'optionEmail'",
			RadioButton.class);
		target.passwordWarnings = (LinearLayout) Utils.castView(Utils.findRequiredView(source,
			R.id.password_warnings,
			"field 'passwordWarnings'"),
			R.id.password_warnings,
			"field 'passwordWarnings'",
			LinearLayout.class);
		target.passWarning1 = (ImageView) Utils.castView(Utils.findRequiredView(source,
			R.id.pass_warning1,
			"field 'passWarning1'"),
			R.id.pass_warning1,
			"field 'passWarning1'",
			ImageView.class);
		target.passWarning2 = (ImageView) Utils.castView(Utils.findRequiredView(source,
			R.id.pass_warning2,
			"field 'passWarning2'"),
			R.id.pass_warning2,
			"field 'passWarning2'",
			ImageView.class);
		target.passWarning3 = (ImageView) Utils.castView(Utils.findRequiredView(source,
			R.id.pass_warning3,
			"field 'passWarning3'"),
			R.id.pass_warning3,
			"field 'passWarning3'",
			ImageView.class);
		// Submit has no field, only a click listener, so the lookup's description names just the
		// method.
		view = Utils.findRequiredView(source, R.id.submit, "method 'submitTapped'");
		view.setOnClickListener(new SignupTapAction(target, 1));
	}

    @Override
    public void unbind() {
    }
}
