package com.jalmevel.corendonairlines.ui.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.jalmevel.corendonairlines.R;
import androidx.fragment.app.DialogFragment;
import app.handlers.DialogClickListener;

import java.util.Calendar;

/**
 * Dialog with two number pickers for choosing a month and a year, whose result goes to the
 * dateSetListener field. That field must be set before OK is pressed, because the OK listener
 * calls it without a null check.
 */
public class MonthYearPickerFragment extends DialogFragment
{
    public DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Creates a new instance of the dialog.
     * @param savedInstanceState is the saved instance state.
     * @return the dialog.
     */
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final Calendar calendar = Calendar.getInstance();
        // Inflated without a parent because the view is handed to the AlertDialog builder, which
        // attaches it.
        final View dialog = inflater.inflate(R.layout.month_year_picker, null);
        final NumberPicker monthPicker = dialog.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = dialog.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar months are zero-based, the picker shows 1..12
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);

        final int year = calendar.get(Calendar.YEAR);
        // The year range runs from the current year up to 2030, starting on the current year, so
        // past years cannot be picked.
        yearPicker.setMinValue(year);
        yearPicker.setMaxValue(2030);
        yearPicker.setValue(year);

        // Cancel is handled by the shared DialogClickListener with code 3 and this fragment.
        builder.setView(dialog).setPositiveButton("OK", new MonthYearPickListener(this, yearPicker, monthPicker)).setNegativeButton("Cancel", new DialogClickListener(3, this));
        return builder.create();
    }
}
