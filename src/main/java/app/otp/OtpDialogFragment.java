/*
 * Shows a non-cancelable dialog that asks for a five-digit code sent by SMS or email during
 * sign-up, verifies it and, on success, hands the new account's credentials on for login. The
 * fields are public because OtpClickListener, OtpResultCallback and ResendCountdown read and
 * change them directly, with submitting as the shared lock that allows one request at a time. The
 * arguments "via", "checkContact" and "user" must be set before onViewCreated runs, which binds
 * views, wires listeners and starts the first countdown. Server replies come back through
 * onVerifyResponse and onResendResponse.
 */
package app.otp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.user.CreateUser;
import com.jalmevel.corendonairlines.model.user.CreateUserResponse;
import com.useinsider.insider.Insider;

import app.support.AnalyticsEvents;
import app.state.LoginCredentials;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import utils.DialogUtils;

public class OtpDialogFragment extends DialogFragment {
  public EditText otpDigit1;
  public EditText otpDigit2;
  public EditText otpDigit3;
  public EditText otpDigit4;
  public EditText otpDigit5;
  public TextView wrongCodeView;
  public TextView sendAgainView;
  public TextView remainingTimeView;
  public Button submitButton;
  public ProgressBar progressBar;
  public TextView contactView;
  public ResendCountdown resendTimer;
  /**
   * Channel name; "sms" selects phone, and any other value is treated as email here and in
   * OtpClickListener.
   */
  public String via;
  public CreateUser user;
  public boolean checkContact;
  /**
   * True while a verify or resend request is pending; click handling ignores taps until a callback
   * or onVerifyResponse clears it.
   */
  public boolean submitting;

  @Override
  public final Dialog onCreateDialog(final Bundle b){
    return new Dialog(this.requireActivity(), R.style.Dialog);
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState){
    return inflater.inflate(R.layout.popup_otp, container, false);
  }

  @Override
  public final void onStart(){
    super.onStart();
    // Back presses and taps outside cannot close the dialog, so it only goes away through the
    // close icon or a successful verification.
    this.getDialog().setCancelable(false);
    this.getDialog().setCanceledOnTouchOutside(false);
  }

  @Override
  public final void onViewCreated(final View v,final Bundle b){
    this.progressBar = v.findViewById(R.id.spinner);
    this.contactView = v.findViewById(R.id.phone);
    this.otpDigit1 = v.findViewById(R.id.otp1);
    this.otpDigit2 = v.findViewById(R.id.otp2);
    this.otpDigit3 = v.findViewById(R.id.otp3);
    this.otpDigit4 = v.findViewById(R.id.otp4);
    this.otpDigit5 = v.findViewById(R.id.otp5);
    this.wrongCodeView = v.findViewById(R.id.wrongCode);
    this.sendAgainView = v.findViewById(R.id.sendAgain);
    this.remainingTimeView = v.findViewById(R.id.remainingTime);
    this.submitButton = v.findViewById(R.id.submit);
    final TextView caption = v.findViewById(R.id.caption);
    this.otpDigit1.requestFocus();
    if (this.getArguments() != null) {
      this.via = this.getArguments().getString("via");
      this.checkContact = this.getArguments().getBoolean("checkContact");
      this.user = (CreateUser)this.getArguments().getSerializable("user");
      // Phone parts are joined as stored; for email this text is replaced just below.
      this.contactView.setText(this.user.Phone.CountryCode + this.user.Phone.AreaCode + this.user.Phone.Number);
    }
    if (this.via.equalsIgnoreCase("sms")) {
      caption.setText(this.getString(R.string.We_sent_a_code_to_your_phone));
    } else {
      caption.setText(this.getString(R.string.An_email_with_a_5digit_verification_code_has_been_sent_to_your_email_address_below));
      this.contactView.setText(this.user.EmailAddress);
    }
    final ImageView closeView = v.findViewById(R.id.close);
    // Codes 0, 1 and 2 select close, submit and resend in OtpClickListener.
    closeView.setOnClickListener(new OtpClickListener(this,0));
    this.submitButton.setOnClickListener(new OtpClickListener(this,1));
    this.sendAgainView.setOnClickListener(new OtpClickListener(this,2));
    // Each box knows its neighbours, so typing moves forward and clearing moves back; the first
    // has no previous box and the last no next one.
    this.otpDigit1.addTextChangedListener(new OtpDigitWatcher(this.otpDigit1, this.otpDigit2, null));
    this.otpDigit2.addTextChangedListener(new OtpDigitWatcher(this.otpDigit2, this.otpDigit3, this.otpDigit1));
    this.otpDigit3.addTextChangedListener(new OtpDigitWatcher(this.otpDigit3, this.otpDigit4, this.otpDigit2));
    this.otpDigit4.addTextChangedListener(new OtpDigitWatcher(this.otpDigit4, this.otpDigit5, this.otpDigit3));
    this.otpDigit5.addTextChangedListener(new OtpDigitWatcher(this.otpDigit5, null, this.otpDigit4));
    this.progressBar.setVisibility(View.GONE);
    this.wrongCodeView.setVisibility(View.GONE);
    // Resend stays hidden until the countdown finishes; startResendTimer then shows the remaining
    // time.
    this.sendAgainView.setVisibility(View.INVISIBLE);
    this.remainingTimeView.setVisibility(View.INVISIBLE);
    this.otpDigit1.requestFocus();
    this.startResendTimer();
  }

  public final void hideKeyboard(){
    final InputMethodManager imm = (InputMethodManager)requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
    // The view is null before onViewCreated and after it is destroyed, so the call is skipped
    // then.
    if (imm != null&&this.getView() != null) {
      imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
    }
  }

  public final void onVerifyResponse(final CreateUserResponse verifyOtpResponse){
    if (verifyOtpResponse.IsSuccess) {
      // Stopping the countdown first keeps it from showing the resend link on a dialog that is
      // closing.
      if (this.resendTimer != null) {
        this.resendTimer.cancel();
        this.resendTimer = null;
      }
      final Bundle bundle = new Bundle();
      bundle.putString("screen_name", "signup");
      bundle.putString("via", this.via);
      bundle.putString("user_email", this.user.EmailAddress);
      AnalyticsEvents.app.logEvent("sign_up", bundle);
      Insider.Instance.signUpConfirmation();
      // Strips "+" from the country code before joining, so "+90", "5" and "1234567" give
      // "9051234567".
      final String insiderPhone = this.user.Phone.CountryCode.replace("+", "") + this.user.Phone.AreaCode + this.user.Phone.Number;
      DialogUtils.setUserEmail(this.user.EmailAddress,this.checkContact);
      DialogUtils.setUserPhone(insiderPhone,this.checkContact);
      final EventBus dispatcher = EventBus.getDefault();
      final LoginCredentials credentials = new LoginCredentials();
      credentials.email = this.user.EmailAddress;
      credentials.password = this.user.Password;
      credentials.autoSubmit = true;
      // Any subscriber for LoginCredentials on the default EventBus receives the new account's
      // email and password with autoSubmit set; then the activity's ViewPager is switched to its
      // first page.
      dispatcher.post(credentials);
      ((ViewPager)this.requireActivity().findViewById(R.id.viewPager)).setCurrentItem(0);
      this.dismiss();
    } else {
      final String message;
      // Result 2 gets its own message; every other failure is reported as an invalid code.
      if (verifyOtpResponse.Result == 2) {
        message = this.getString(R.string.User_is_already_a_member);
      } else {
        message = this.getString(R.string.Invalid_code_Please_try_again);
      }
      this.wrongCodeView.setText(message);
      this.wrongCodeView.setVisibility(View.VISIBLE);
      // Clearing submitting lets the user edit the code and submit again while the countdown keeps
      // running.
      this.submitting = false;
      this.remainingTimeView.setVisibility(View.VISIBLE);
    }
  }

  public final void onResendResponse(final CreateUserResponse createUserResponse){
    if (createUserResponse.IsSuccess) {
      // Stores the send time, then restarts the countdown, which also clears the boxes for the new
      // code.
      DialogUtils.saveOtpSentTime(this.requireActivity(), new DateTime());
      this.startResendTimer();
    } else {
      // The server's Response text is shown when present, with a generic message as fallback, and
      // the resend link reappears so the user can retry.
      String message = createUserResponse.Response;
      if (message == null) {
        message = this.getString(R.string.Something_went_wrong_Please_try_again_);
      }
      this.wrongCodeView.setText(message);
      this.wrongCodeView.setVisibility(View.VISIBLE);
      this.sendAgainView.setVisibility(View.VISIBLE);
    }
  }

  public final void startResendTimer(){
    // Only one countdown may drive the views, so the old one is cancelled before a new one starts.
    if (this.resendTimer != null) {
      this.resendTimer.cancel();
      this.resendTimer = null;
    }
    this.wrongCodeView.setVisibility(View.GONE);
    this.otpDigit1.setText("");
    this.otpDigit2.setText("");
    this.otpDigit3.setText("");
    this.otpDigit4.setText("");
    this.otpDigit5.setText("");
    // Clearing a box fires its OtpDigitWatcher, which moves focus to the previous box, so focus is
    // set back to the first box after all five are empty.
    this.otpDigit1.requestFocus();
    this.remainingTimeView.setVisibility(View.VISIBLE);
    this.sendAgainView.setVisibility(View.INVISIBLE);
    // two-minute countdown before the code can be sent again
    this.resendTimer = new ResendCountdown(this, 120000);
    this.resendTimer.start();
  }

  @Override
  public final void onDismiss(final DialogInterface dialog){
    super.onDismiss(dialog);
    // Cancelling here stops pending ticks from updating the views of a dismissed dialog.
    if (this.resendTimer != null) {
      this.resendTimer.cancel();
      this.resendTimer = null;
    }
  }
}
