/*
 * Opens PassengerInfo with an intent that carries a filled adult Passenger and a label for the
 * submit button, and checks that the restored fields enable submit. It then blanks the first name
 * with spaces and checks that the tap shows the Please_enter_name toast and leaves the form open.
 * The main looper is idled after typing and after the click, so the watchers and the click's work
 * run before the asserts.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.basket.Passenger;
import com.jalmevel.corendonairlines.ui.activities.passengers.PassengerInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A saved traveller's form opens ready to go on, and refuses a name of blanks with its message. */
@RunWith(RobolectricTestRunner.class)
public class PassengerFormTest {

    @After
    public void close() {
        BookingScreens.closeAll();
    }

    @Test
    public void blankNameIsRefusedWithItsMessage() {
        // Every field the form checks is filled, so submit can be enabled as the form opens.
        Passenger adult = new Passenger(1);
        adult.index = 0;
        adult.type_index = 1;
        adult.firstName = "Ada";
        adult.lastName = "Lovelace";
        adult.title = "Mrs";
        adult.birthdate = "1985-05-01";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerInfo.class);
        intent.putExtra("passenger", adult);
        intent.putExtra("next_text", "Next");
        PassengerInfo form = BookingScreens.open(PassengerInfo.class, intent);
        assertTrue("the restored names and date pass their checks", form.findViewById(R.id.submit).isEnabled());

        ((EditText) form.findViewById(R.id.name).findViewById(R.id.input)).setText("  ");
        // Two spaces are not an empty string; the refusal asserted below shows the form treats a
        // name of only whitespace as no name.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(form.getString(R.string.Please_enter_name), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
