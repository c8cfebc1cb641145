package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

/**
 * Binds the PNR and Surname inputs and routes the submit tap.
 */
public class BookingSearchFragment_ViewBinding implements Unbinder
{
    public BookingSearchFragment_ViewBinding(BookingSearchFragment target, View source)
    {
        target.PNR = (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.pnr, "field 'PNR'"), R.id.pnr, "field 'PNR'", CustomEditText.class);
        target.Surname = (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.surname, "field 'Surname'"), R.id.surname, "field 'Surname'", CustomEditText.class);

        final View submitView = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
        // Action code 23 must map to onSubmit inside NavigationAction.
        submitView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onSubmit(); } });
    }

    @Override
    public void unbind() {
    }
}
