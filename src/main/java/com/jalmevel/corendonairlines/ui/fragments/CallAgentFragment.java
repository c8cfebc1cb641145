/*
 * Bottom sheet shown after a payment error that lets the user ask to be called back. onCreateView
 * shows the error text from its arguments, loads the contact's phone into a country-code picker
 * and marks the contact as found. submitTapped then builds a one-element CallAgentRequest list
 * with a '#'-separated summary of the basket and sends it through the app repository. The
 * subscription is kept in disposables until the view is destroyed.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import com.jalmevel.corendonairlines.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observers.ResultObserver;
import functions.DisposableHolder;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import app.search.FlightSearchState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.procat.CallAgentRequest;




import java.util.ArrayList;

public class CallAgentFragment extends AppBottomSheetFragment
{
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.phone)
    EditText contactPhone;

    /**
     * This guards submit: it stays false unless the arguments carried a contact, and submitTapped
     * returns at once while it is false.
     */
    public boolean contactFound = false;
    public ContactInformation contactInformation;

    /**
     * Holds the request subscription; onDestroyView clears it, so a reply that arrives after the
     * view is gone is not delivered.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        App.getInstance().logEvent("call_me_text_me_view", null);

        final View rootView = inflater.inflate(R.layout.fragment_call_agent, container, false);

        ButterKnife.bind(this, rootView);

        final TextView title = rootView.findViewById(R.id.error);

        final Bundle bundle = getArguments();
        // Without arguments none of the setup below runs: the error text, the contact and the
        // phone picker listeners are all skipped.
        if (bundle != null)
        {
            final String error = bundle.getString("error");
            title.setText(getString(R.string.A_payment_error_has_occurred) + "\n" + error);
            contactInformation = (ContactInformation) bundle.getSerializable("contact");

            // Linking the edit text lets the picker combine the selected country code with the
            // typed number, which getFullNumber returns at submit.
            countryCodePicker.registerCarrierNumberEditText(contactPhone);
            // One listener class handles both validity and country changes, with a separate
            // instance for each.
            countryCodePicker.setPhoneNumberValidityChangeListener(new CallAgentPhoneListener(this));
            countryCodePicker.setOnCountryChangeListener(new CallAgentPhoneListener(this));

            if (contactInformation != null)
            {
                // This prefills the picker with the contact's stored phone, which the user can
                // still edit before submitting.
                countryCodePicker.setFullNumber(contactInformation.phone);
                contactFound = true;
            }
        }

        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onDestroyView()
    {
        disposables.clear();
        super.onDestroyView();
    }

    @OnClick(R.id.close)
    public void closeMe()
    {
        ((BaseActivity) requireActivity()).hideKeyboard();
        dismiss();
    }

    @OnClick(R.id.submit)
    public void submitTapped()
    {
        if (!contactFound)
            return;

        App state = App.getInstance();

        BaseActivity context = (BaseActivity) requireActivity();
        context.hideKeyboard();
        context.prepareProgressDialog();
        context.progressDialog.show();

        String freeText = "";
        // Every summary starts with the contact's email field, ended by '#'.
        String email = "Email:" + contactInformation.email + "#";

        // A non-null search response selects the flight-only summary; otherwise the summary
        // describes an ancillary-only basket.
        if (state.sharedState.searchResponse != null)
        {
            final FlightSearchState currState = state.sharedState;
            // This needs a non-null ancillary basket with at least one flight, and only the first
            // flight is described.
            final AncillaryFlight flight = currState.ancillaryBasket.Flights.get(0);

            String basketDetail = "Flight : " + flight.DepartureTime.toString("dd.MM.yyyy") + " | " + flight.DepartureAirportCode + " - " +
                    flight.ArriveAirportCode + " || " + flight.airline() + " | " + flight.fromHour() + "-" + flight.toHour() + " - Fare:" + flight.AirFareName;

            // Example: with email E, 2 adults, 1 child, 0 infants and basket key K this gives
            // "Email:E#Adult:2#Child:1#Infant:0#ReservationType:FlightOnly#BasketKey:K#BasketDetail:"
            // followed by the flight line.
            freeText = email + "Adult:" + currState.passengerCount.adultCount + "#Child:" + currState.passengerCount.childCount + "#Infant:" +
                    currState.passengerCount.infantCount + "#" + "ReservationType:FlightOnly#" +
                    "BasketKey:" + currState.ancillaryBasket.BasketKey + "#BasketDetail:" + basketDetail;
        }
        else
        {
            final FlightSearchState currState = state.sharedState;

            // Example: email E and basket key K give
            // "Email:E#ReservationType:Ancillary#BasketKey:K#".
            freeText = email + "ReservationType:Ancillary#BasketKey:" + currState.ancillaryBasket.BasketKey + "#";
        }

        CallAgentRequest req = new CallAgentRequest();
        req.language = state.language;
        req.name = contactInformation.firstName;
        req.surname = contactInformation.lastName;
        // The phone comes from the picker, so edits made in the sheet take the place of the stored
        // contact phone.
        req.phoneNumber = countryCodePicker.getFullNumber();
        req.freeText = freeText;

        // The repository call takes a list, so the single request is wrapped in one.
        ArrayList<CallAgentRequest> list = new ArrayList<>();
        list.add(req);

        // The request runs on the IO scheduler and its results are delivered on the main thread.
        // Consumer codes 0 and 1 separate the two outcomes.
        // Relative to the API base URL setting.
        state.getRepository().requestCallAgent("CallMe/ContactList", list)
                .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE)
                .doOnSubscribe(disposables::add)
                .subscribe(new ResultObserver(new CallAgentResultConsumer(this, context, 0), new CallAgentResultConsumer(this, context, 1), DisposableHolder.NO_OP));

    }
}
