/*
 * Bottom sheet that shows a date picker bounded by optional minimum and maximum dates and starting
 * on an optional selected date. Its cancel and submit buttons share one listener type that
 * receives the fragment and an action code. The picker is kept in a public field, so that listener
 * can read it.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import android.os.Bundle;
import com.jalmevel.corendonairlines.R;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerFragment extends AppBottomSheetFragment
{
    public final Date minDate;
    public final Date maxDate;
    public final Date selectedDate;

    /**
     * Any of the three dates may be null: a null bound leaves that side of the picker unlimited,
     * and a null selection keeps the picker's default date.
     */
    public DatePickerFragment(final Date minDate, final Date maxDate, final Date selectedDate)
    {
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.selectedDate = selectedDate;
    }

    /**
     * Assigned only in onCreateView, so it is null until the view has been created.
     */
    public DatePicker datePicker;

    /**
     * Creates the view of the fragment.
     * @param inflater is the view inflater.
     * @param container is the view container.
     * @return the view of the fragment.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.date_picker, container, false);
        datePicker = v.findViewById(R.id.datePicker);
        if (minDate != null) datePicker.setMinDate(minDate.getTime());
        if (maxDate != null) datePicker.setMaxDate(maxDate.getTime());
        if (selectedDate != null)
        {
            // Date holds no year, month and day fields, so a Calendar is used to split it; its
            // MONTH is zero-based, which is the same convention DatePicker.updateDate expects.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        final Button cancelButton = v.findViewById(R.id.cancel);
        // Code 0 is given to the cancel button and code 1 to the submit button; the listener tells
        // them apart by this code.
        cancelButton.setOnClickListener(new DatePickerClickListener(this, 0));
        final Button submitButton = v.findViewById(R.id.submit);
        submitButton.setOnClickListener(new DatePickerClickListener(this, 1));
        return v;
    }
}
