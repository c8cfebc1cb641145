/*
 * Wires BookingResultActivity to its inflated layout. Each of its twelve view fields is looked up
 * by id under the source view, cast to the field's type and assigned. Four views get a
 * BookingResultClickListener whose int tag, together with the description text, ties it to one
 * activity method. The close button is the only view that is both stored in a field and given a
 * listener.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewBindingUtils;
import com.jalmevel.corendonairlines.R;
import clicks.BookingResultClickListener;

public class BookingResultActivity_ViewBinding implements Unbinder {
  /**
   * From the description strings, the tags map as follows: 0 is close, 1 is summaryTapped, 2 is
   * ticketDetailsTapped and 3 is manageTapped. Keep a new tag paired with its method in the same
   * way.
   */
  public BookingResultActivity_ViewBinding(BookingResultActivity target, View source) {
    target.pnrNo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.pnr, "field 'pnrNo'"), R.id.pnr, "field 'pnrNo'", TextView.class);
    target.successTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.success_title, "field 'successTitle'"), R.id.success_title, "field 'successTitle'", TextView.class);
    target.successSubtitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.success_subtitle, "field 'successSubtitle'"), R.id.success_subtitle, "field 'successSubtitle'", TextView.class);
    target.llTickets = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_tickets, "field 'llTickets'"), R.id.ll_tickets, "field 'llTickets'", LinearLayout.class);
    target.spinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    // The close view is found once and reused, so the same instance gets both the field and the
    // listener.
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = ViewBindingUtils.castView(view, R.id.close, "field 'close'", Button.class);
    view.setOnClickListener(new BookingResultClickListener(target, 0));
    target.llManage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.manage, "field 'llManage'"), R.id.manage, "field 'llManage'", LinearLayout.class);
    target.llButtons = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.buttons, "field 'llButtons'"), R.id.buttons, "field 'llButtons'", LinearLayout.class);
    target.infoLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.info, "field 'infoLayout'"), R.id.info, "field 'infoLayout'", ConstraintLayout.class);
    target.depositInfo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.deposit_info, "field 'depositInfo'"), R.id.deposit_info, "field 'depositInfo'", ConstraintLayout.class);
    target.passengerHeader = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passenger_header, "field 'passengerHeader'"), R.id.passenger_header, "field 'passengerHeader'", ConstraintLayout.class);
    target.llPassengers = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_passengers, "field 'llPassengers'"), R.id.ll_passengers, "field 'llPassengers'", LinearLayout.class);
    // summary, ticket_details and manage_booking are used only as click targets and are not kept
    // in fields.
    ViewBindingUtils.findRequiredView(source, R.id.summary, "method 'summaryTapped'").setOnClickListener(new BookingResultClickListener(target, 1));
    ViewBindingUtils.findRequiredView(source, R.id.ticket_details, "method 'ticketDetailsTapped'").setOnClickListener(new BookingResultClickListener(target, 2));
    ViewBindingUtils.findRequiredView(source, R.id.manage_booking, "method 'manageTapped'").setOnClickListener(new BookingResultClickListener(target, 3));
  }

  public void unbind() { }
}
