package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;
import com.jalmevel.corendonairlines.ui.activities.passengers.PassengerInfo;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.views.CustomEditText;

import events.DateSelectedEvent;
import events.FareSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Calendar;

import app.util.DialogUtils;

/** The passengers screen: a traveller's form, the contact form, and going on with both saved on the basket. */
@RunWith(RobolectricTestRunner.class)
public class TravellersAndContactTest {
    private BookingScreens screens;

    @Before
    public void start() throws Exception {
        screens = new BookingScreens();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void travellerAndContactAreSavedOnTheBasketBeforeTheServices() throws Exception {
        LocalDate monday = BookingScreens.nextMonday();
        FlightSearchResponse response = screens.search(monday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, monday);
        FareSelectedEvent fare = new FareSelectedEvent();
        EventBus.getDefault().post(fare);
        BookingScreens.settle(results.getWindow().getDecorView());
        results.openPassengers();
        Passengers passengers = BookingScreens.open(Passengers.class, shadowOf(results).getNextStartedActivity());
        BookingScreens.await(() -> passengers.basketDetail != null);
        RecyclerView rows = passengers.findViewById(R.id.recyclerView);
        BookingScreens.settle(passengers.getWindow().getDecorView());

        // The traveller's row opens the traveller's form.
        rows.getChildAt(1).performClick();
        Intent formIntent = shadowOf(passengers).getNextStartedActivity();
        assertEquals(PassengerInfo.class.getName(), formIntent.getComponent().getClassName());
        PassengerInfo form = BookingScreens.open(PassengerInfo.class, formIntent);
        ((CustomEditText) form.findViewById(R.id.name)).setText("Ada");
        ((CustomEditText) form.findViewById(R.id.surname)).setText("Lovelace");
        Calendar birthday = Calendar.getInstance();
        birthday.set(1985, Calendar.MAY, 1);
        DateSelectedEvent picked = new DateSelectedEvent();
        picked.date = birthday.getTime();
        EventBus.getDefault().post(picked);
        form.findViewById(R.id.submit).performClick();
        BookingScreens.settle(passengers.getWindow().getDecorView());
        assertEquals("Ada", passengers.passengers.get(0).firstName);

        // The last traveller's form leads on to the contact form.
        Intent contactIntent = shadowOf(passengers).getNextStartedActivity();
        assertEquals(ContactInfoActivity.class.getName(), contactIntent.getComponent().getClassName());
        ContactInfoActivity contactForm = BookingScreens.open(ContactInfoActivity.class, contactIntent);
        ((CustomEditText) contactForm.findViewById(R.id.name)).setText("Ada");
        ((CustomEditText) contactForm.findViewById(R.id.surname)).setText("Lovelace");
        ((CustomEditText) contactForm.findViewById(R.id.email)).setText("ada@example.com");
        ((CountryCodePicker) contactForm.findViewById(R.id.ccp)).setFullNumber("+905321234567");
        BookingScreens.settle(contactForm.getWindow().getDecorView());
        contactForm.findViewById(R.id.submit).performClick();
        BookingScreens.await(() -> passengers.contact.phone != null);
        assertEquals("ada@example.com", passengers.contact.email);

        // Going on saves the traveller on the basket and opens the services.
        BookingScreens.settle(passengers.getWindow().getDecorView());
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        BookingScreens.await(() -> {
            Intent next = shadowOf(passengers).peekNextStartedActivity();
            return next != null && ServicesActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent services = shadowOf(passengers).getNextStartedActivity();
        assertEquals(passengers.basketKey, services.getStringExtra("basket_key"));
        BasketDetail basket = screens.app.getRepository()
                .getBasket(DialogUtils.createBasketDetailRequest(passengers.basketKey, screens.app.language)).blockingFirst();
        BookingDetailResponse.Traveller saved = basket.BasketTravellerList.get(0);
        assertNotNull(saved);
        assertEquals("Ada", saved.FirstName);
        assertEquals("Lovelace", saved.LastName);
    }
}
