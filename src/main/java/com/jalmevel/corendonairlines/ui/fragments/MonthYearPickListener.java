/*
 * Positive-button listener of the month and year dialog that passes the picked year and month to
 * the fragment's date-set listener.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.content.DialogInterface;
import android.widget.NumberPicker;

public final class MonthYearPickListener implements DialogInterface.OnClickListener
{
    public final MonthYearPickerFragment fragment;
    public final NumberPicker yearPicker;
    public final NumberPicker monthPicker;

    public MonthYearPickListener(final MonthYearPickerFragment fragment, final NumberPicker yearPicker, final NumberPicker monthPicker)
    {
        this.fragment = fragment;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // No DatePicker exists here, so null is passed; the month is the picker's 1 to 12 value
        // and the day is always 0.
        fragment.dateSetListener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
    }
}
