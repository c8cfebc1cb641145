/*
 * Bottom sheet for choosing adult, child and infant counts. When its view is created, it copies
 * the starting counts from passengerCount. Each plus or minus tap runs addPassenger or
 * removePassenger, which apply the limits, refresh the three labels and post a PassengerCountEvent
 * on the default EventBus. At a total of nine a group-booking row appears; tapping it opens a
 * language-specific group-booking page and hides the sheet.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import app.state.PassengerCountEvent;

import org.greenrobot.eventbus.EventBus;

import app.util.DialogUtils;

import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDrawerForPassenger extends AppBottomSheetFragment
{
    @BindView(R.id.group_booking)
    LinearLayout groupBooking;

    @BindView(R.id.adult_quantity)
    TextView adultCount, childCount, infantCount;

    public int adults, children, infants;
    /**
     * This must be assigned before the view is created, because onCreateView reads its counts
     * without a null check.
     */
    public PassengerCount passengerCount;


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(com.jalmevel.corendonairlines.R.layout.set_passengers, container, false);
        ButterKnife.bind(this, rootView);

        // The group row starts hidden and only appears after a plus tap at the nine-passenger
        // limit.
        groupBooking.setVisibility(View.GONE);

        adults = passengerCount.adultCount;
        children = passengerCount.childCount;
        infants = passengerCount.infantCount;

        updateCountLabels();

        return rootView;
    }

    public final void updateCountLabels()
    {
        adultCount.setText("" + adults);
        childCount.setText(children + "");
        infantCount.setText(infants + "");
    }

    public final void addPassenger(final int type)
    {
        // When the total is exactly nine, any plus tap shows the group row and returns, so no
        // count changes and no event is posted.
        if (adults + children + infants == 9)
        {
            groupBooking.setVisibility(View.VISIBLE);
            return;
        }

        // Type 1 is adult, 2 is child and 3 is infant, matching the tap handlers below.
        switch (type)
        {
            case 1:
                adults++;
                break;
            case 2:
                children++;
                break;
            case 3:
                // An infant tap is ignored once infants equal adults; for example, with 2 adults
                // and 2 infants nothing is added.
                if (infants == adults)
                    return;
                infants++;
                break;
        }

        updateCountLabels();

        // The event is posted after each accepted change and carries all three counts, not just
        // the one that changed.
        final PassengerCountEvent event = new PassengerCountEvent();
        event.adults = adults;
        event.children = children;
        event.infants = infants;
        EventBus.getDefault().post(event);
    }

    public final void removePassenger(final int type)
    {
        switch (type)
        {
            case 1:
                // The minus button stops at one adult.
                if (adults == 1)
                    return;
                adults--;
                // Removing an adult can pull the infants down with it: 2 adults and 2 infants
                // become 1 and 1.
                if (infants > adults)
                    infants = adults;
                break;
            case 2:
                if (children == 0)
                    return;
                children--;
                break;
            case 3:
                if (infants == 0)
                    return;
                infants--;
                break;
        }

        updateCountLabels();

        final PassengerCountEvent event = new PassengerCountEvent();
        event.adults = adults;
        event.children = children;
        event.infants = infants;
        EventBus.getDefault().post(event);

        // After any accepted removal the group row is hidden; an ignored tap returns earlier and
        // leaves the row as it was.
        groupBooking.setVisibility(View.GONE);
    }

    @OnClick(R.id.adult_minus)
    public void adultMinusTapped() { removePassenger(1); }

    @OnClick(R.id.child_minus)
    public void childMinusTapped() { removePassenger(2); }

    @OnClick(R.id.infant_minus)
    public void infantMinusTapped() { removePassenger(3); }

    @OnClick(R.id.adult_plus)
    public void adultPlusTapped() { addPassenger(1); }

    @OnClick(R.id.child_plus)
    public void childPlusTapped() { addPassenger(2); }

    @OnClick(R.id.infant_plus)
    public void infantPlusTapped() { addPassenger(3); }

    @OnClick(R.id.group_booking)
    public void groupTapped()
    {
        final App app = App.getInstance();

        // The language match ignores case, and any language other than these four gets the default
        // page.
        if (app.language.equalsIgnoreCase("tr"))
            DialogUtils.openUrl(requireActivity(), "https://www.airline.example/tr/ucusunu-yonet/grup-rezervasyonlari");
        else if (app.language.equalsIgnoreCase("de"))
            DialogUtils.openUrl(requireActivity(), "https://www.airline.example/de/buchen-and-bearbeiten/gruppenbuchungen");
        else if (app.language.equalsIgnoreCase("nl"))
            DialogUtils.openUrl(requireActivity(), "https://www.airline.example/nl/boeken-and-beheren/groepsboekingen");
        else if (app.language.equalsIgnoreCase("pl"))
            DialogUtils.openUrl(requireActivity(), "https://www.airline.example/pl/zarezerwuj-i-zarzadzaj-swoim-lotem/rezerwacje-grupowe");
        else
            DialogUtils.openUrl(requireActivity(), "https://www.airline.example/book-and-manage/group-bookings");

        // After the page opens, the sheet is set to hidden through its behavior, skipping this if
        // the dialog or its behavior is missing.
        final BottomSheetDialog holder = (BottomSheetDialog) getDialog();
        if (holder != null)
        {
            if (holder.getBehavior() != null)
                holder.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
