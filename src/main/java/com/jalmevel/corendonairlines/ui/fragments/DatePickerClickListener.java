/*
 * Click listener for DatePickerFragment's buttons: index 0 just dismisses, and any other index
 * reads the picker's day, month and year, posts them as a DateSelectedEvent on the default
 * EventBus, then dismisses.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;

import events.DateSelectedEvent;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {
    public final DatePickerFragment fragment;
    public final int index;

    public DatePickerClickListener(DatePickerFragment f, final int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        int localIndex = index;
        final DatePickerFragment localFragment = fragment;
        switch (localIndex) {
            case 0:
                localFragment.dismiss();
                break;
            default:
                int day = localFragment.datePicker.getDayOfMonth();
                int month = localFragment.datePicker.getMonth();
                int year = localFragment.datePicker.getYear();
                Calendar calendar = Calendar.getInstance();
                // Calendar.getInstance() starts at the current moment and set(year, month, day)
                // replaces only the date fields, so the posted Date keeps the current hour, minute
                // and second; month stays zero-based on both sides, as DatePicker.getMonth()
                // returns it.
                calendar.set(year, month, day);
                org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
                Date selectedDate = calendar.getTime();
                DateSelectedEvent event = new DateSelectedEvent();
                event.date = selectedDate;
                eventBus.post(event);
                localFragment.dismiss();
        }
    }
}
