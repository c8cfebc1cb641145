/*
 * Wires the search screen's views to its activity: each required view is found in the given root,
 * cast to its field type and assigned. The quoted description names the binding if the view is
 * missing or of the wrong type. The back and submit views get click listeners that call close and
 * onSubmit, and unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

public class PnrSurnameSearchActivity_ViewBinding implements Unbinder {

    public PnrSurnameSearchActivity_ViewBinding(PnrSurnameSearchActivity target, View source) {
        target.PNR = (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.pnr, "field 'PNR'"), R.id.pnr, "field 'PNR'", CustomEditText.class);
        target.Surname = (CustomEditText) Utils.castView(Utils.findRequiredView(source, R.id.surname, "field 'Surname'"), R.id.surname, "field 'Surname'", CustomEditText.class);
        target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.subtitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'close'");
        // DebouncingOnClickListener drops a click that arrives while another is being handled, so
        // a quick double tap on submit does not start two searches.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.close(); } });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onSubmit(); } });
    }

    @Override
    public void unbind() {
    }
}
