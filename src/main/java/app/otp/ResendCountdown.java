/*
 * Drives the resend countdown on the dialog's views, ticking once per second to show whole seconds
 * left and swapping the countdown for the resend link at the end.
 */
package app.otp;

import android.os.CountDownTimer;
import android.view.View;

import com.jalmevel.corendonairlines.R;

public final class ResendCountdown extends CountDownTimer{
  public final OtpDialogFragment fragment;

  public ResendCountdown(final OtpDialogFragment frag,final long millisInFuture){
    super(millisInFuture,1000L);
    this.fragment = frag;
  }

  @Override
  public final void onFinish(){
    this.fragment.sendAgainView.setVisibility(View.VISIBLE);
    this.fragment.remainingTimeView.setVisibility(View.GONE);
  }

  @Override
  public final void onTick(final long millisUntilFinished){
    // Integer division truncates, so 119500 ms left shows 119.
    this.fragment.remainingTimeView.setText(this.fragment.getString(R.string.Remaining_time) + ": " + (millisUntilFinished / 1000L));
  }
}
