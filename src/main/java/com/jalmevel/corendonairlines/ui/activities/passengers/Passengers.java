/*
 * Activity that builds one form row per traveller from the shared search state, creates a flight
 * basket on the server, and leads the user through the passenger forms in order, then contact
 * details, then to services or payment. Progress is driven by EventBus events. A saved passenger
 * replaces its entry and opens the next form, contact info enables the continue row and can update
 * the basket, and other events reload the basket or close the screen. Network results go to
 * PassengersCallback instances whose action codes pair each request with its handlers. The
 * passengers list and itemList must stay aligned by index.
 */
package com.jalmevel.corendonairlines.ui.activities.passengers;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import functions.DisposableHolder;
import observers.ResultObserver;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.basket.BasketCreateRequest;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.Passenger;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderProduct;

import base.BaseActivity;
import app.passenger.PassengersCallback;
import app.search.FlightSearchState;
import app.search.SearchFilterPredicate;


import passengeritems.ContactRow;
import passengeritems.PassengerRow;
import passengeritems.DepositRow;

import events.BasketRefreshEvent;
import events.BookingFinishedEvent;
import events.ContactInfoEvent;
import events.PassengerSavedEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pickers.MonthYearPickerListener;

import org.greenrobot.eventbus.ThreadMode;

import adapter.RowAdapter;

import adapter.ItemAdapter;

import app.util.DialogUtils;


import app.handlers.ValueExtractor;

import app.cells.ButtonRow;
import app.cells.HeaderRow;

import tracking.InsiderHelper;

import logging.AnalyticsLogger;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class Passengers extends BaseActivity {
    public Attention attention;
    // Set to true once addSummaryHeader has inserted the deposit row and scrolled to the top.
    public boolean scrolled = false;
    // The position of each entry equals its Passenger.index: adults first, then children, then
    // infants, as built in onCreate.
    public final ArrayList<Passenger> passengers = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    public BasketDetail basketDetail;
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.summary_title)
    TextView summaryTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.summary_subtitle)
    TextView summarySubtitle;
    public RowAdapter adapter;
    public String basketKey;
    public ContactInformation contact = new ContactInformation();
    public ContactInformation emergencyContact = new ContactInformation();
    // Rows in order: header, one row per passenger, the contact row, and the button row last.
    // Event handlers depend on this order.
    public final ItemAdapter itemList = new ItemAdapter();
    // Amount shown in the summary. updateSummaryPrice sets it to either the deposit or the full
    // basket price, and it is passed on to ServicesActivity.
    public float total = 0;
    public final ArrayList<String> unusedList = new ArrayList<>();
    /** The basket's travellers in basket order, paired by position with passengers. */
    public final ArrayList travellerList = new ArrayList<>();
    public boolean smsAdded;
    // Passed unchanged to ContactInfoActivity together with smsAdded.
    public final HashMap<String,String> smsKeys = new HashMap<>();
    // The deposit price is used only when both flags are true. updateSummaryPrice resets
    // depositSelected when they are not both true.
    public boolean depositEnabled = false;
    public boolean depositSelected = false;

    @OnClick(R.id.back)
    public void close() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passengers);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        String value = getIntent().getStringExtra("fromTo");
        summaryTitle.setText(value);
        navigationTitle.setText(getString(R.string.Passengers));


        FlightSearchState state = app.sharedState;
        if (state.passengerCount != null) {
            // index runs across all three loops, while type_index restarts at 1 for each type. For
            // example, 2 adults, 1 child and 1 infant give index 0,1,2,3 and type_index 1,2,1,1.
            int index = 0;
            for (int i = 0; i < state.passengerCount.adultCount; i++) {
                // Type codes 1, 2 and 3 match the travellerType cases in openPassengerInfo, which
                // pick the Adult, Child and Infant texts.
                Passenger passenger = new Passenger(1);
                passenger.index = index;
                passenger.type_index = i + 1;
                passengers.add(passenger);
                index++;
            }
            for (int i = 0; i < state.passengerCount.childCount; i++) {
                Passenger passenger = new Passenger(2);
                passenger.index = index;
                passenger.type_index = i + 1;
                passengers.add(passenger);
                index++;
            }
            for (int i = 0; i < state.passengerCount.infantCount; i++) {
                Passenger passenger = new Passenger(3);
                passenger.index = index;
                passenger.type_index = i + 1;
                passengers.add(passenger);
                index++;
            }
        }


        LinearLayoutManager mLayoutManager =
            new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = RowAdapter.create(itemList);
        // Taps on list rows go to PassengersCallback with action 0.
        adapter.itemClickListener = new PassengersCallback(this, 0);

        HeaderRow headerRow = new HeaderRow();
        headerRow.title = getString(R.string.Passenger_information);
        headerRow.subtitle = getString(
            R.string.Fill_out_the_personal_information_as_written_in_your_passport_for_us_to_provide_you_with_the_best_experience);
        // The header goes in first, so each passenger row sits at position index+1 until
        // addSummaryHeader inserts another row at position 0.
        itemList.add(headerRow);
        for (Passenger p : passengers) {
            PassengerRow passengerRow = new PassengerRow();
            passengerRow.passenger = p;
            itemList.add(passengerRow);
        }
        ContactRow contactRow = new ContactRow();
        contactRow.contact = contact;
        itemList.add(contactRow);
        ButtonRow buttonRow = new ButtonRow();
        buttonRow.title = getString(R.string.Continue_to);
        buttonRow.subtitle = getString(R.string.Service);
        itemList.add(buttonRow);
        recyclerView.setAdapter(adapter);


        // The dialog stays up while the basket is being created. PassengersCallback actions 5 and
        // 6 receive the outcome.
        prepareProgressDialog();
        progressDialog.show();
        BasketCreateRequest basketCreateRequest = new BasketCreateRequest();
        // The basket is created from the passenger counts, currency, trip type and flight keys
        // only, with no passenger details.
        basketCreateRequest.passengers = null;
        basketCreateRequest.passengerCounts = state.passengerCount;
        basketCreateRequest.currencyCode = app.currency.code;
        basketCreateRequest.tripType = state.tripType;
        basketCreateRequest.flightKeys = state.flightList;
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the result on
        // the main thread so the callbacks can touch views.
        app.getRepository().createFlightBasket(basketCreateRequest)
        .observeOn(MainThreadScheduler.get())
            .subscribeOn(IoScheduler.INSTANCE)
            .subscribe(new ResultObserver(new PassengersCallback(this, 5),
                new PassengersCallback(this, 6), DisposableHolder.COMPLETE_ACTION));


        App app = App.getInstance();
        FlightSearchState flightSearchState = app.sharedState;
        FlightSearchResponse flightSearchResponse = flightSearchState.searchResponse;
        if (flightSearchResponse != null) {
            // A trip type of 1 needs a single product and any other type needs two, so the array
            // length is 1 or 2.
            InsiderProduct[] products = new InsiderProduct[(
                flightSearchState.tripType == 1 ? 1 : 2)];
            FlightSearchState searchState = app.sharedState;
            // The first product comes from the first flight list at the selected outbound index
            // and fare. The second comes from the second list at the return index and
            // selectedMultiIndex.
            products[0] = InsiderHelper.toProduct(app,
                flightSearchResponse.flights.get(0).value.get(
                    (searchState.selectedOutboundIndex)),
                (searchState.selectedFareIndex));
            if (searchState.tripType != 1) {
                products[1] = InsiderHelper.toProduct(app,
                    flightSearchResponse.flights.get(1).value.get(
                        (searchState.selectedReturnIndex)),
                    (searchState.selectedMultiIndex));
            }
            Insider.Instance.visitCartPage(products);
            AnalyticsLogger.log();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A dialog still showing when the activity is destroyed would trigger Android's
        // leaked-window error, so it is dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Reloads the basket with the stored basketKey and shows the dialog meanwhile.
    // PassengersCallback actions 1 and 2 get the result.
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(BasketRefreshEvent event) {
        prepareProgressDialog();
        progressDialog.show();
        app.getRepository().getBasket(basketKey)
            .observeOn(MainThreadScheduler.get())
            .subscribeOn(IoScheduler.INSTANCE)
            .subscribe(new ResultObserver(new PassengersCallback(this, 1),
                new PassengersCallback(this, 2), DisposableHolder.COMPLETE_ACTION));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard so it does not stay open over the next screen.
        hideKeyboard();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @OnClick(R.id.summary)
    public void summaryTapped() {
        // Passes the basket key and the deposit choice so the detail screen shows the same basket
        // and price basis.
        Intent intent = new Intent(this, ReservationDetailActivity.class);
        intent.putExtra("basket_key", basketKey);
        intent.putExtra("depositPaymentSelected", depositSelected);
        startActivity(intent);
    }

    // Inserting at position 0 moves every other row down by one, and the list is then scrolled to
    // the top so the new row is visible.
    public final void addSummaryHeader() {
        DepositRow headerRow = new DepositRow();
        headerRow.activity = this;
        headerRow.language = app.language;
        itemList.insertAll(0, Collections.singletonList(headerRow));
        recyclerView.scrollToPosition(0);
        scrolled = true;
    }

    /** Takes the focus away from whichever input holds it, so no field stays in edit mode. */
    public final void clearInputFocus() {
        android.view.View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    // Contact info opens only after the last passenger is completed. At least one passenger is
    // required, since get(size-1) is called on the list.
    public final void goToContactInfo() {
        if (!passengers.get(passengers.size() - 1).completed) {
            return;
        }
        Intent intent = new Intent(this, ContactInfoActivity.class);
        intent.putExtra("contact", contact);
        intent.putExtra("emergency", emergencyContact);
        intent.putExtra("smsKeys", smsKeys);
        intent.putExtra("basket_key", basketKey);
        intent.putExtra("smsAdded", smsAdded);
        intent.putExtra("depositPaymentSelected",depositSelected);
        startActivity(intent);
    }

    // Forms open strictly in order: the first passenger's form always opens, and any later form
    // needs the previous passenger completed. The button text names the next step. For example, in
    // a list of 2 adults and 1 child, opening index 1 gives Next_Child_x with 1, and opening index
    // 2 (the last) keeps Next_Contact_person.
    public final void openPassengerInfo(Passenger passenger) {
        if (passenger.index > 0 && !passengers.get(passenger.index - 1).completed) {
            return;
        }

        String nextText = getString(R.string.Next_Contact_person);
        if (passenger.index < passengers.size() - 1) {
            Passenger next = passengers.get(passenger.index + 1);
            switch(next.travellerType) {
                case 1:
                // Case 1 shares its branch with default, so any unknown traveller type shows the
                // adult text.
                default: {
                    nextText = String.format(getString(R.string.Next_Adult_x), next.type_index);
                } break;
                case 2: {
                    nextText = String.format(getString(R.string.Next_Child_x), next.type_index);
                } break;
                case 3: {
                    nextText = String.format(getString(R.string.Next_Infant_x), next.type_index);
                } break;
            }
        }
        Intent intent = new Intent(this, PassengerInfo.class);
        intent.putExtra("passenger", passenger);
        intent.putExtra("next_text", nextText);
        startActivity(intent);
    }

    // basketDetail must already be set: the deposit path reads its key and prices, and the other
    // path reads its products.
    public final void continueBooking() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (depositSelected) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("depositPaymentSelected", true);
            intent.putExtra("basketDetail", basketDetail);
            // The key comes from basketDetail here rather than from the basketKey field.
            intent.putExtra("basket_key", basketDetail.BasketKey);
            intent.putExtra("grand_total", basketDetail.TotalPrice);
            intent.putExtra("surname", passengers.get(0).lastName);
            intent.putExtra("fromTo", summaryTitle.getText().toString());
            intent.putExtra("contact", contact);
            startActivity(intent);
        } else {
            // On the services path the contact takes its birth date from the first passenger.
            contact.birthDate = passengers.get(0).birthdate;
            Intent intent = new Intent(this, ServicesActivity.class);
            intent.putExtra("basket_key", basketKey);
            intent.putExtra("contact", contact);
            intent.putExtra("surname", passengers.get(0).lastName);
            intent.putExtra("total", total);
            intent.putExtra("fromTo", summaryTitle.getText().toString());
            // The first basket product value that passes both filters, if any, is handed with the
            // intent to MonthYearPickerListener. If none matches, the services screen starts
            // without it.
            basketDetail.BasketProducts.stream().filter(new SearchFilterPredicate(15))
                .flatMap(new ValueExtractor(5))
                .filter(new SearchFilterPredicate(16))
                .findFirst()
                .ifPresent(new MonthYearPickerListener(1, intent));
            startActivity(intent);
        }
    }

    public final void updateItems() {
        updateSummaryPrice();
    }

    // For example, with depositEnabled false and depositSelected true, total becomes TotalPrice
    // and depositSelected is reset to false, so the selection cannot outlive an unavailable
    // deposit.
    public final void updateSummaryPrice() {
        if (depositEnabled && depositSelected) {
            total = basketDetail.TotalDeposit;
            summarySubtitle.setText(DialogUtils.formatPrice(app.currency.symbol, total));
        } else {
            total = basketDetail.TotalPrice;
            summarySubtitle.setText(DialogUtils.formatPrice(app.currency.symbol, total));
            depositSelected = false;
        }
    }

    // Replaces the passenger at its index. When setAsContact is true, it copies the name and title
    // into the contact. It then refreshes the matching row and opens the next step.
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PassengerSavedEvent event) {
        passengers.set(event.passenger.index, event.passenger);
        if (event.setAsContact) {
            contact.firstName = event.passenger.firstName;
            contact.lastName = event.passenger.lastName;
            contact.title = event.passenger.title;
        }
        // The loop finds the row by Passenger.index, not by position, so it still finds the right
        // row after a header has been inserted.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof PassengerRow) {
                PassengerRow item = (PassengerRow) itemList.get(i);
                if (item.passenger.index == event.passenger.index) {
                    item.passenger = event.passenger;
                    adapter.refreshItem(i);
                    // enable the row that follows the saved passenger
                    if (event.passenger.index + 1 < passengers.size() - 1) {
                        ((PassengerRow) itemList.get(i + 1)).enabled = true;
                        adapter.refreshItem(i + 1);
                    } else if (event.passenger.index + 1 == passengers.size()) {
                        ((ContactRow) itemList.get(i + 1)).enabled = true;
                        adapter.refreshItem(i + 1);
                    }
                    break;
                }
            }
        }
        // Saving the last passenger leads to contact info, and any other save opens the next
        // passenger's form. That form opens only if the saved passenger is marked completed.
        if (event.passenger.index >= passengers.size() - 1) {
            goToContactInfo();
        } else {
            openPassengerInfo(passengers.get(event.passenger.index + 1));
        }
    }

    // The new contact objects replace the old ones, so the contact row is pointed at the new
    // object; otherwise it would keep showing the old one.
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(ContactInfoEvent event) {
        contact = event.contact;
        emergencyContact = event.emergency;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof ContactRow) {
                ((ContactRow) itemList.get(i)).contact = contact;
                adapter.refreshItem(i);
                break;
            }
        }
        // The button row must be the last item, otherwise this cast fails. Enabling it lets the
        // user continue once contact details exist.
        int i = itemList.size() - 1;
        ((ButtonRow) itemList.get(i)).enabled = true;
        adapter.refreshItem(i);
        smsAdded = event.smsAdded;
        if (event.submitBasket) {
            // Reuses the dialog prepared in onCreate. The update request is built from basketKey
            // and the app language, and PassengersCallback actions 3 and 4 handle the result.
            progressDialog.show();
            app.getRepository()
                .updateBasket(DialogUtils.createBasketRequest(basketKey, app.language))
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.INSTANCE)
                .subscribe(new ResultObserver(new PassengersCallback(this, 3),
                    new PassengersCallback(this, 4), DisposableHolder.COMPLETE_ACTION));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(
        BookingFinishedEvent event) {
        finish();
    }
}
