/*
 * Routes each repository result for the OTP dialog to the right UI update, chosen by the action
 * code OtpClickListener passes in. Even codes 0, 2, 4 and 6 get a CreateUserResponse and odd codes
 * the Throwable of a failed call, and the cast in each case relies on that pairing. Codes 0 to 3
 * belong to resend and 4 and up to verify.
 */
package app.otp;

import functions.ResultConsumer;
import android.view.View;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.user.CreateUserResponse;

import io.reactivex.functions.Consumer;

public final class OtpResultCallback implements ResultConsumer {
  /**
   * Any value above 6 falls into the email verify error branch.
   */
  public final int action;
  public final OtpDialogFragment fragment;

  public OtpResultCallback(final OtpDialogFragment frag,final int action){
    this.action = action;
    this.fragment = frag;
  }

  @Override
  public final void accept(final Object holder){
    switch(this.action){
      case 0://resendOtpToPhone:success
        final CreateUserResponse createUserResponse = (CreateUserResponse)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        // Resend success clears submitting here, before onResendResponse, which does not touch the
        // flag.
        this.fragment.submitting = false;
        this.fragment.onResendResponse(createUserResponse);
        break;
      case 1://resendOtpToPhone:error
        final Throwable error = (Throwable)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.wrongCodeView.setText(this.fragment.getString(R.string.Something_went_wrong_Please_try_again_));
        this.fragment.wrongCodeView.setVisibility(View.VISIBLE);
        // A failed resend shows the resend link again so the user can retry at once.
        this.fragment.sendAgainView.setVisibility(View.VISIBLE);
        this.fragment.submitting = false;
        break;
      case 2://resendOtpToEmail:success
        final CreateUserResponse createUserResponse1 = (CreateUserResponse)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.submitting = false;
        this.fragment.onResendResponse(createUserResponse1);
        break;
      case 3://resendOtpToEmail:error
        final Throwable error1 = (Throwable)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.wrongCodeView.setText(this.fragment.getString(R.string.Something_went_wrong_Please_try_again_));
        this.fragment.wrongCodeView.setVisibility(View.VISIBLE);
        this.fragment.sendAgainView.setVisibility(View.VISIBLE);
        this.fragment.submitting = false;
        break;
      case 4://verifyOtpPhone:success
        // Verify success leaves submitting to onVerifyResponse, which clears it only when the code
        // is rejected; on acceptance the dialog is dismissed with the flag still set, so no
        // further tap goes through.
        final CreateUserResponse verifyOtpResponse = (CreateUserResponse)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.onVerifyResponse(verifyOtpResponse);
        break;
      case 5://verifyOtpPhone:error
        final Throwable error3 = (Throwable)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.wrongCodeView.setText(this.fragment.getString(R.string.Something_went_wrong_Please_try_again_));
        this.fragment.wrongCodeView.setVisibility(View.VISIBLE);
        // A failed verify restores the countdown text instead, and the boxes keep their contents,
        // so the same code can be submitted again.
        this.fragment.remainingTimeView.setVisibility(View.VISIBLE);
        this.fragment.submitting = false;
        break;
      case 6://verifyOtpEmail:success
        final CreateUserResponse verifyOtpResponse2 = (CreateUserResponse)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.onVerifyResponse(verifyOtpResponse2);
        break;
      default://verifyOtpEmail:error
        final Throwable error4 = (Throwable)holder;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.wrongCodeView.setText(this.fragment.getString(R.string.Something_went_wrong_Please_try_again_));
        this.fragment.wrongCodeView.setVisibility(View.VISIBLE);
        this.fragment.remainingTimeView.setVisibility(View.VISIBLE);
        this.fragment.submitting = false;
        break;
    }
  }
}
