/*
 * Binds the booking reference and surname fields of BookingSearchFragment by id and attaches a
 * click listener to the submit button.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;

import app.base.NavigationAction;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

public class BookingSearchFragment_ViewBinding implements Unbinder
{
    public BookingSearchFragment_ViewBinding(BookingSearchFragment target, View source)
    {
        target.PNR = (CustomEditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.pnr, "field 'PNR'"), R.id.pnr, "field 'PNR'", CustomEditText.class);
        target.Surname = (CustomEditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.surname, "field 'Surname'"), R.id.surname, "field 'Surname'", CustomEditText.class);

        final View submitView = ViewBindingUtils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
        // The listener is a NavigationAction built from this binding, the fragment and the code
        // 23; the description above names onSubmit as the method it serves.
        submitView.setOnClickListener(new NavigationAction(this, target, 23));
    }

    @Override
    public void unbind() {
    }
}
