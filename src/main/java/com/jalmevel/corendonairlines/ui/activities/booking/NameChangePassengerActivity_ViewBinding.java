/*
 * Binds the passenger form's views from the inflated layout into the activity's fields, and
 * attaches a PassengerListener with index 0 to 4 to each clickable view. Each lookup's description
 * names the field and, where a click is handled, the activity method it stands for:
 * chooseBirthday, maleTapped, femaleTapped, savePassenger and close.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import app.handlers.PassengerListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

public class NameChangePassengerActivity_ViewBinding implements Unbinder {
  public NameChangePassengerActivity_ViewBinding(NameChangePassengerActivity activity, View view) {
    super();
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not of the expected class.
    activity.passengerName = (CustomEditText)Utils.castView(Utils.findRequiredView(view, R.id.name , "field \'passengerName\'"), R.id.name , "field \'passengerName\'",
           CustomEditText.class);
    activity.passengerSurname = (CustomEditText)Utils.castView(Utils.findRequiredView(view, R.id.surname , "field \'passengerSurname\'"), R.id.surname ,
           "field \'passengerSurname\'", CustomEditText.class);
    // clickView is reused, so the same view object becomes both the bound field and the owner of
    // the click listener.
    View clickView = Utils.findRequiredView(view, R.id.birth_date , "field \'passengerBirthDate\' and method \'chooseBirthday\'");
    activity.passengerBirthDate = (TextView)Utils.castView(clickView, R.id.birth_date, "field \'passengerBirthDate\'",
           TextView.class);
    clickView.setOnClickListener(new PassengerListener(activity, 0));
    activity.navigationTitle = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.navigation_title , "field \'navigationTitle\'"), R.id.navigation_title ,
           "field \'navigationTitle\'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.rg_male , "field \'genderMale\' and method \'maleTapped\'");
    activity.genderMale = (RadioButton)Utils.castView(clickView, R.id.rg_male , "field \'genderMale\'", RadioButton.class);
    clickView.setOnClickListener(new PassengerListener(activity, 1));
    clickView = Utils.findRequiredView(view, R.id.rg_female , "field \'genderFemale\' and method \'femaleTapped\'");
    activity.genderFemale = (RadioButton)Utils.castView(clickView, R.id.rg_female, "field \'genderFemale\'",
           RadioButton.class);
    clickView.setOnClickListener(new PassengerListener(activity, 2));
    activity.checkContact = (CheckBox)Utils.castView(Utils.findRequiredView(view, R.id.check_contact , "field \'checkContact\'"), R.id.check_contact ,
           "field \'checkContact\'", CheckBox.class);
    clickView = Utils.findRequiredView(view, R.id.submit , "field \'submit\' and method \'savePassenger\'");
    activity.submit = (Button)Utils.castView(clickView, R.id.submit, "field \'submit\'", Button.class);
    clickView.setOnClickListener(new PassengerListener(activity, 3));
    // The pipe is kept as a plain View, so no cast is needed.
    activity.pipe = Utils.findRequiredView(view, R.id.center_pipe , "field \'pipe\'");
    // The back button is not stored in any field and only receives listener index 4.
    Utils.findRequiredView(view, R.id.back, "method \'close\'").setOnClickListener(new PassengerListener(activity, 4));
  }

  // Nothing is released here; the bound views live as long as the activity.
  public void unbind() {
  }
}
