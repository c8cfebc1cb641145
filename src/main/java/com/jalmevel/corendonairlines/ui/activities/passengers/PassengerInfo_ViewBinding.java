/*
 * Binds PassengerInfo's view fields to the layout and attaches its click handlers. Each field
 * lookup passes the view id and a description string, first to findOptionalView and then to
 * findRequiredViewAsType, which casts the view to the field's type. Clicks go to
 * PassengerInfoClickAction, and the code passed in each constructor call (0, 1 or 2) picks the
 * action for the birth date, submit or back view.
 */
package com.jalmevel.corendonairlines.ui.activities.passengers;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

import app.passenger.PassengerInfoClickAction;

public class PassengerInfo_ViewBinding implements Unbinder {
  public PassengerInfo_ViewBinding(PassengerInfo target, View source) {
    target.passengerName = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.name, "field 'passengerName'"), R.id.name, "field 'passengerName'", CustomEditText.class);
    target.passengerSurname = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.surname, "field 'passengerSurname'"), R.id.surname, "field 'passengerSurname'", CustomEditText.class);
    View view;
    // The birth-date view is kept in a local because it is used twice: once to set the field and
    // once to attach the listener with code 0.
    view = ViewBindingUtils.findOptionalView(source, R.id.birth_date, "field 'passengerBirthDate' and method 'chooseBirthday'");
    target.passengerBirthDate = ViewBindingUtils.findRequiredViewAsType(view, R.id.birth_date, "field 'passengerBirthDate'", TextView.class);
    view.setOnClickListener(new PassengerInfoClickAction(target, 0));
    target.navigationTitle = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.genderMale = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.rg_male, "field 'genderMale'"), R.id.rg_male, "field 'genderMale'", RadioButton.class);
    target.genderFemale = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.rg_female, "field 'genderFemale'"), R.id.rg_female, "field 'genderFemale'", RadioButton.class);
    target.checkContact = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.check_contact, "field 'checkContact'"), R.id.check_contact, "field 'checkContact'", CheckBox.class);
    View view1;
    // Submit is handled like the birth date: the same view becomes the submit field and gets the
    // listener with code 1.
    view1 = ViewBindingUtils.findOptionalView(source, R.id.submit, "field 'submit' and method 'savePassenger'");
    target.submit = ViewBindingUtils.findRequiredViewAsType(view1, R.id.submit, "field 'submit'", Button.class);
    view1.setOnClickListener(new PassengerInfoClickAction(target, 1));
    // The back view is not stored in any field. It only gets the listener with code 2.
    ViewBindingUtils.findOptionalView(source, R.id.back, "method 'close'").setOnClickListener(new PassengerInfoClickAction(target, 2));
  }

    /**
     * Nothing is cleared here, so the fields set in the constructor keep their view references
     * after unbind.
     */
    @Override
    public void unbind() {
    }
}
