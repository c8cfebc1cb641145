/*
 * Connects BottomDrawerForPassenger to its layout. It stores the group row and the three count
 * labels on the fragment, and gives each tappable view a PassengerTapAction carrying the fragment
 * and a distinct code. All lookups go through findRequiredView, with a description naming the
 * field or method the view serves.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class BottomDrawerForPassenger_ViewBinding implements Unbinder
{
    public BottomDrawerForPassenger_ViewBinding(BottomDrawerForPassenger target, View source)
    {
        // The group row is looked up once and serves both as the field and as the click target,
        // hence the combined description.
        final View groupBookingView = ViewBindingUtils.findRequiredView(source, R.id.group_booking, "field 'groupBooking' and method 'groupTapped'");

        target.groupBooking = (LinearLayout) ViewBindingUtils.castView(groupBookingView, R.id.group_booking, "field 'groupBooking'", LinearLayout.class);
        // Code 0 goes to the group row. Codes 1 to 3 go to the minus buttons and 4 to 6 to the
        // plus buttons, in adult, child, infant order, as each description names.
        groupBookingView.setOnClickListener(new PassengerTapAction(target, 0));

        // These are the three labels that updateCountLabels rewrites after every accepted change.
        target.adultCount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.adult_quantity, "field 'adultCount'"), R.id.adult_quantity, "field 'adultCount'", TextView.class);
        target.childCount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.child_quantity, "field 'childCount'"), R.id.child_quantity, "field 'childCount'", TextView.class);
        target.infantCount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.infant_quantity, "field 'infantCount'"), R.id.infant_quantity, "field 'infantCount'", TextView.class);

        final View adultMinusView = ViewBindingUtils.findRequiredView(source, R.id.adult_minus, "method 'adultMinusTapped'");
        adultMinusView.setOnClickListener(new PassengerTapAction(target, 1));

        final View childMinusView = ViewBindingUtils.findRequiredView(source, R.id.child_minus, "method 'childMinusTapped'");
        childMinusView.setOnClickListener(new PassengerTapAction(target, 2));

        final View infantMinusView = ViewBindingUtils.findRequiredView(source, R.id.infant_minus, "method 'infantMinusTapped'");
        infantMinusView.setOnClickListener(new PassengerTapAction(target, 3));

        final View adultPlusView = ViewBindingUtils.findRequiredView(source, R.id.adult_plus, "method 'adultPlusTapped'");
        adultPlusView.setOnClickListener(new PassengerTapAction(target, 4));

        final View childPlusView = ViewBindingUtils.findRequiredView(source, R.id.child_plus, "method 'childPlusTapped'");
        childPlusView.setOnClickListener(new PassengerTapAction(target, 5));

        final View infantPlusView = ViewBindingUtils.findRequiredView(source, R.id.infant_plus, "method 'infantPlusTapped'");
        infantPlusView.setOnClickListener(new PassengerTapAction(target, 6));
    }

    @Override
    public void unbind() {
    }
}
