/*
 * Signup form that checks the entered details and asks the repository to send a one-time code by
 * email or SMS. On success it opens OtpDialogFragment with the new user's data. onCreateView binds
 * the views and wires the country code picker to the phone field. submitTapped validates in order
 * and builds Phone and CreateUser. It then picks the request from the selected radio button and
 * subscribes on the io scheduler, with results delivered on the main thread to onSignupResponse.
 * Subscriptions go into disposables, which onDestroyView disposes.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.R;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import observers.ResultObserver;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.model.user.CreateUser;
import com.jalmevel.corendonairlines.model.user.CreateUserResponse;
import com.jalmevel.corendonairlines.model.user.EmailOtpRequest;
import com.jalmevel.corendonairlines.model.user.OtpRequest;
import com.jalmevel.corendonairlines.model.user.Phone;

import java.util.Date;

import org.joda.time.DateTime;

import base.BaseActivity;
import app.otp.OtpDialogFragment;
import util.DimensionUtils;
import utils.DialogUtils;
import helpers.InsiderHelper;
import androidx.core.content.ContextCompat;

public class SignupFragment extends AppBaseFragment
{
	public static final int REQUEST_CODE = 0;
	@BindView(R.id.email) EditText userEmail;
	@BindView(R.id.password) EditText userPassword;
	@BindView(R.id.name) EditText userName;
	@BindView(R.id.surname) EditText userSurname;
	@BindView(R.id.phone) EditText contactPhone;
	@BindView(R.id.check_agree) CheckBox checkAgree;
	@BindView(R.id.check_contact) CheckBox checkContact;
	@BindView(R.id.agree_text) android.widget.TextView agreeText;
	@BindView(R.id.pass_warning1) ImageView passWarning1;
	@BindView(R.id.pass_warning2) ImageView passWarning2;
	@BindView(R.id.pass_warning3) ImageView passWarning3;
	@BindView(R.id.eye) ImageView eye;
	@BindView(R.id.option_sms) RadioButton optionSMS;
	@BindView(R.id.option_email) RadioButton optionEmail;
	@BindView(R.id.password_warnings) LinearLayout passwordWarnings;
	@BindView(R.id.ccp) CountryCodePicker countryCodePicker;
	/**
	 * Starts true, and true means a masked input type with the open-eye icon, so the first tap on
	 * the eye reveals the password.
	 */
	public boolean passwordVisible = true;
	/**
	 * Starts false, and submitTapped stops with a toast while it is false.
	 */
	public boolean phoneValid = false;
	/**
	 * Holds the signup request subscription so it can be cut off when the view is destroyed; it is
	 * null after onDestroyView.
	 */
	public CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.fragment_signup, container, false);
		// Must run before the lines below, since it fills every @BindView field through
		// SignupFragment_ViewBinding.
		ButterKnife.bind(this, view);

		// Links the picker to the phone field so the number is read with the chosen country code;
		// submitTapped later reads it back with getFormattedFullNumber.
		countryCodePicker.registerCarrierNumberEditText(contactPhone);
		countryCodePicker.setPhoneNumberValidityChangeListener(new SignupPhoneListener(this));
		countryCodePicker.setOnCountryChangeListener(new SignupPhoneListener(this));
		agreeText.setMovementMethod(LinkMovementMethod.getInstance());
		passwordWarnings.setVisibility(View.GONE);
		userPassword.addTextChangedListener(new PasswordTextWatcher(this));

		return view;
	}

	/**
	 * Marks one password rule with a green-tinted check icon when the condition holds and a
	 * red-tinted close icon otherwise. SRC_IN tints only the icon's opaque pixels. It calls
	 * requireActivity, so the fragment must be attached.
	 */
	public static void updateCheckIcon(SignupFragment fragment, ImageView warningImage, boolean conditionIsValid)
	{
		if (conditionIsValid)
		{
			warningImage.setImageResource(com.jalmevel.corendonairlines.R.drawable.ic_check);
			warningImage.setColorFilter(ContextCompat.getColor(fragment.requireActivity(), com.jalmevel.corendonairlines.R.color.green_up), PorterDuff.Mode.SRC_IN);
		}
		else
		{
			warningImage.setImageResource(com.jalmevel.corendonairlines.R.drawable.ic_close_white_24dp);
			warningImage.setColorFilter(ContextCompat.getColor(fragment.requireActivity(), com.jalmevel.corendonairlines.R.color.cadmiumRed), PorterDuff.Mode.SRC_IN);
		}
	}

	@OnClick(R.id.eye)
	public void eyeTapped()
	{
		passwordVisible = !passwordVisible;
		if (passwordVisible)
		{
			userPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			eye.setImageResource(com.jalmevel.corendonairlines.R.drawable.ic_eye);
		}
		else
		{
			userPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			eye.setImageResource(com.jalmevel.corendonairlines.R.drawable.ic_eye_closed);
		}
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		disposables.dispose();
		disposables = null;
		EventBus.getDefault().unregister(this);
	}

	@OnClick(R.id.submit)
	public void submitTapped()
	{
		// Name, surname and email are trimmed, but the password is taken exactly as typed, spaces
		// included.
		String name = userName.getText().toString().trim();
		String surname = userSurname.getText().toString().trim();
		String email = userEmail.getText().toString().trim();
		String password = userPassword.getText().toString();

		// An empty or invalid email, or an empty name or surname, ends the tap silently. The later
		// checks each show a toast instead.
		if ((email.isEmpty() || !InsiderHelper.isValidEmail(email)) || (name.isEmpty()) || (surname.isEmpty()))
			return;

		BaseActivity activity = (BaseActivity) requireActivity();
		if (!InsiderHelper.isValidPassword(password))
		{
			activity.showToast(getString(com.jalmevel.corendonairlines.R.string.password_rule));
			return;
		}
		if (!phoneValid)
		{
			activity.showToast(getString(com.jalmevel.corendonairlines.R.string.Please_enter_contacts_phone_number));
			return;
		}
		if (!checkAgree.isChecked())
		{
			activity.showToast(getString(com.jalmevel.corendonairlines.R.string.Please_check_agreement));
			return;
		}

		// The stored value is epoch milliseconds as text, with a default of "0" that never blocks.
		// A stored time still in the future, such as now plus 60000, stops the signup with a wait
		// alert. A non-numeric value makes Long.parseLong throw NumberFormatException.
		String expireTime = DimensionUtils.getPreference(requireActivity(), "otp_expire_date", String.valueOf(0L));
		if (Long.parseLong(expireTime) > new Date().getTime())
		{
			DialogUtils.showAlert(
				requireActivity(),
				getString(com.jalmevel.corendonairlines.R.string.Try_again_later),
				getString(com.jalmevel.corendonairlines.R.string.There_is_an_ongoing_verification_process_with_the_phone_number_you_entered_Please_try_again_in_2_minutes));
			return;
		}
		activity.prepareProgressDialog();
		activity.progressDialog.show();
		// Splits the formatted number on spaces. For example, "+44 20 7946 0000" gives country
		// code "+44", area code "20" and number "79460000", with the remaining groups joined.
		// Fewer than three parts is rejected.
		String[] number = countryCodePicker.getFormattedFullNumber().split(" ");
		if (number.length <= 2)
		{
			DialogUtils.showAlert(requireActivity(), getString(com.jalmevel.corendonairlines.R.string.Error), "Wrong phone number");
			return;
		}

		String countryCode = number[0];
		String areaCode = number[1];
		String mobileNo = "";
		for (int i = 2; i < number.length; i++)
		{
			mobileNo += number[i];
		}

		Phone phone = new Phone();
		phone.CountryCode = countryCode;
		phone.AreaCode = areaCode;
		phone.Number = mobileNo;

		CreateUser createUser = new CreateUser();
		createUser.Name = name;
		createUser.Surname = surname;
		createUser.EmailAddress = email;
		createUser.Password = password;
		createUser.Phone = phone;

		// The same choice becomes the via value, "email" or "sms", which is passed on to the OTP
		// dialog.
		boolean viaEmail = optionEmail.isChecked();
		Observable rsp;
		if (viaEmail)
		{
			EmailOtpRequest emailOtpRequest = new EmailOtpRequest();
			emailOtpRequest.EmailAddress = email;
			emailOtpRequest.Name = name;
			emailOtpRequest.Surname = surname;
			emailOtpRequest.LanguageCode = app.language;
			rsp = app.getRepository().createUserByEmailOtp(emailOtpRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

		}
		else
		{
			OtpRequest otpRequest = new OtpRequest();
			otpRequest.Phone = phone;
			otpRequest.SmsMessage = getString(com.jalmevel.corendonairlines.R.string.verification_code_sms_text);
			rsp = app.getRepository().createUserBySmsOtp(otpRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
		}

		// The success callback casts the emitted item to CreateUserResponse. Any error shows a
		// generic alert, and completion does nothing.
		ResultObserver observer = new ResultObserver(
			o -> onSignupResponse((CreateUserResponse) o, createUser, viaEmail ? "email" : "sms"),
			throwable -> DialogUtils.showAlert(requireActivity(),
				getString(com.jalmevel.corendonairlines.R.string.Error),
				getString(com.jalmevel.corendonairlines.R.string.Something_went_wrong_Please_try_again_)),
			Functions.EMPTY_ACTION);
		rsp.subscribe(observer);
		// Lets onDestroyView dispose the request if the view goes away before a reply arrives.
		disposables.add(observer);
	}

	/**
	 * Called on the main thread by the observer. On IsSuccess it records the request time and
	 * shows OtpDialogFragment. It passes the CreateUser as a Serializable under "user", the
	 * contact checkbox under "checkContact" and the channel under "via". Otherwise it shows a
	 * generic error alert.
	 */
	public final void onSignupResponse(CreateUserResponse createUserResponse, CreateUser createUser, String via)
	{
		if (createUserResponse.IsSuccess)
		{
			DialogUtils.saveOtpRequestDate(requireActivity(), new DateTime());
			boolean checkContact = this.checkContact.isChecked();
			OtpDialogFragment otpDialogFragment = new OtpDialogFragment();
			Bundle args = new Bundle();
			args.putSerializable("user", createUser);
			args.putBoolean("checkContact", checkContact);
			args.putString("via", via);
			otpDialogFragment.setArguments(args);
			otpDialogFragment.show(requireActivity().getSupportFragmentManager(), "OtpDialogFragment");
		}
		else
		{
			DialogUtils.showAlert(requireActivity(), getString(com.jalmevel.corendonairlines.R.string.Error), getString(com.jalmevel.corendonairlines.R.string.Something_went_wrong_Please_try_again_));
		}
	}
}
