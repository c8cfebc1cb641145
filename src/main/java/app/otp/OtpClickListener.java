/*
 * Turns taps on the OTP dialog's close icon, submit button and resend link into actions on the
 * shared OtpDialogFragment, chosen by the action code given at construction: 0 dismisses, 1
 * verifies the typed code, and any other value asks for a fresh code. Both network paths set the
 * fragment's submitting flag first. They run the repository call on the io scheduler and deliver
 * the result on the main thread, where an OtpResultCallback with a matching code updates the
 * dialog. Every action is ignored while submitting is true, so a second tap cannot start an
 * overlapping request.
 */
package app.otp;

import android.view.View;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.user.CreateUser;
import com.jalmevel.corendonairlines.model.user.EmailOtpRequest;
import com.jalmevel.corendonairlines.model.user.OtpRequest;

import observers.ResultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class OtpClickListener implements View.OnClickListener{
  /**
   * Action code: 0 close, 1 submit, anything else resend; OtpDialogFragment wires 0, 1 and 2.
   */
  public final int action;
  public final OtpDialogFragment fragment;

  public OtpClickListener(final OtpDialogFragment frag,final int action){
    this.action = action;
    this.fragment = frag;
  }

  @Override
  public final void onClick(final View view){
    switch (this.action){
      case 0:
        if (!this.fragment.submitting) {
          this.fragment.hideKeyboard();
          this.fragment.dismiss();
        }
        break;
      case 1:
        if (!this.fragment.submitting) {
          final App app = App.getInstance();
          // Builds the code from the five boxes in order, trimming each; with boxes
          // "1","2","","4","5" the result is "1245", length 4, so the tap does nothing and shows
          // no message.
          final String enteredCode = this.fragment.otpDigit1.getText().toString().trim()
            + this.fragment.otpDigit2.getText().toString().trim()
            + this.fragment.otpDigit3.getText().toString().trim()
            + this.fragment.otpDigit4.getText().toString().trim()
            + this.fragment.otpDigit5.getText().toString().trim();
          if (enteredCode.length() == 5) {
            this.fragment.hideKeyboard();
            // The code travels in the same CreateUser the dialog was opened with, so the verify
            // call sends the sign-up data together with the code.
            this.fragment.user.VerificationCode = enteredCode;
            this.fragment.submitting = true;
            this.fragment.sendAgainView.setVisibility(View.INVISIBLE);
            this.fragment.progressBar.setVisibility(View.VISIBLE);
            this.fragment.wrongCodeView.setVisibility(View.GONE);
            // With the countdown and resend link hidden, the spinner is all that shows;
            // OtpResultCallback and onVerifyResponse bring the remaining time back on failure.
            this.fragment.remainingTimeView.setVisibility(View.INVISIBLE);
            // Anything other than "sms", compared case-insensitively, is sent down the email path.
            if (this.fragment.via.equalsIgnoreCase("sms")) {
              // observeOn the main thread lets the callbacks touch views, while subscribeOn io
              // keeps the network call off the UI thread.
              app.getRepository()
                .createUserBySms(this.fragment.user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver(new OtpResultCallback(this.fragment,4), new OtpResultCallback(this.fragment,5), Functions.EMPTY_ACTION));
            } else {
              app.getRepository()
                .createUserByEmail(this.fragment.user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver(new OtpResultCallback(this.fragment,6), new OtpResultCallback(this.fragment,7), Functions.EMPTY_ACTION));
            }
          }
        }
        break;
      // Resend leaves the countdown view as it is; startResendTimer resets it once the server
      // confirms the new code was sent.
      default:
        if (!this.fragment.submitting) {
          this.fragment.submitting = true;
          this.fragment.sendAgainView.setVisibility(View.INVISIBLE);
          this.fragment.progressBar.setVisibility(View.VISIBLE);
          this.fragment.wrongCodeView.setVisibility(View.GONE);
          this.fragment.hideKeyboard();
          final App app = App.getInstance();
          if (this.fragment.via.equalsIgnoreCase("sms")) {
            OtpRequest otpRequest = new OtpRequest();
            otpRequest.Phone = this.fragment.user.Phone;
            // The message text is taken from string resources rather than built here.
            otpRequest.SmsMessage = this.fragment.getString(R.string.verification_code_sms_text);
            app.getRepository()
              .createUserBySmsOtp(otpRequest)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new ResultObserver(new OtpResultCallback(this.fragment,0), new OtpResultCallback(this.fragment,1), Functions.EMPTY_ACTION));
          } else {
            EmailOtpRequest otpRequest = new EmailOtpRequest();
            CreateUser user = this.fragment.user;
            otpRequest.EmailAddress = user.EmailAddress;
            otpRequest.Name = user.Name;
            otpRequest.Surname = user.Surname;
            // The email request carries only the names, the address and the app's current
            // language, not the password.
            otpRequest.LanguageCode = app.language;
            app.getRepository()
              .createUserByEmailOtp(otpRequest)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new ResultObserver(new OtpResultCallback(this.fragment,2), new OtpResultCallback(this.fragment,3), Functions.EMPTY_ACTION));
          }
        }
        break;
    }
  }
}
