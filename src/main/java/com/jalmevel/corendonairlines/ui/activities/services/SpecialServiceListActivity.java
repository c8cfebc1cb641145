/*
 * Lets the user pick special services for one traveller on one flight and writes the change to the
 * shared ancillary basket. onCreate reads the current and chosen service lists from the Intent,
 * shows the traveller name, shows the remove button only when services are already booked, and
 * loads the services available on the flight. Submitting with services already booked cancels them
 * first with replacing set; otherwise it adds the choice directly. Remove cancels without
 * replacing. buildSelections turns either list into request entries tied to this flight and
 * traveller.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.ServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SelectedSpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceCancelRequest;
import com.jaychang.srv.SimpleRecyclerView;

import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.services.callback.SpecialServiceFinishCallback;
import app.services.callback.SpecialServiceSaveCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class SpecialServiceListActivity extends AncillarySelectionListActivity {
    @BindView(R.id.recyclerView)
     SimpleRecyclerView recyclerView;
    @BindView(R.id.name)
     TextView name;
    @BindView(R.id.remove)
     Button remove;
    @BindView(R.id.submit)
     Button submit;
    @BindView(R.id.add_for)
     TextView addFor;

    public static final int DEFAULT_CODE = 0;

    public final ArrayList pendingServices = new ArrayList<>();

    // Services the traveller already holds on this flight; a non-empty list shows the remove
    // button and makes submit cancel before adding.
    public List<SpecialService> currentServices = new ArrayList<>();
    // Services chosen for submission; submit is enabled only while this list is non-empty.
    public List<SpecialService> selectedServices = new ArrayList<>();

    // Returns true as soon as any code matches WCHC, WCHR or WCHS, ignoring case; an empty list
    // gives false. Every Code must be non-null, since equalsIgnoreCase is called on it.
    public static boolean hasWheelchairAssistance(List<SpecialService> services) {
        for (SpecialService s : services) {
            if (s.Code.equalsIgnoreCase("WCHC")
                    || s.Code.equalsIgnoreCase("WCHR")
                    || s.Code.equalsIgnoreCase("WCHS")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialservices);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Unchecked casts: both extras must be serializable lists of SpecialService, and both must
        // be present, because isEmpty is called on them below.
        currentServices = (List<SpecialService>)
                intent.getSerializableExtra("current_services");
        selectedServices = (List<SpecialService>)
                intent.getSerializableExtra("selected_services");

        addFor.setText(R.string.Add_specail_service_for);
        DialogUtils.setTravellerName(getApplicationContext(), name,
                traveller.Title, traveller.fullName());

        if (currentServices.isEmpty()) {
            remove.setVisibility(View.GONE);
        } else {
            remove.setVisibility(View.VISIBLE);
        }
        flight.setFlight(ancillaryFlight);
        updateSubmitState();
        // Available services are listed for the shared basket's key, this flight's sequence and
        // the app language.
        ServiceListRequest request = new ServiceListRequest();
        request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        request.FlightSequence = ancillaryFlight.Sequence;
        request.LanguageCode = app.language;
        app.getRepository().getSpecialServices(request)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ServiceListCallback(this, 2));
    }

    @OnClick(R.id.remove)
    public void remove() {
        cancelSpecialServices(false);
    }

    // With services already booked, the cancel runs first and passes replacing as true to its
    // callback; with none, the chosen services are added at once.
    @OnClick(R.id.submit)
    public void submit() {
        if (!currentServices.isEmpty()) {
            cancelSpecialServices(true);
        } else {
            addSpecialServices();
        }
    }

    // Sends every chosen service for this traveller and flight to the shared basket, showing the
    // progress dialog while the request runs.
    @SuppressLint("CheckResult")
    public final void addSpecialServices() {
        prepareProgressDialog();
        progressDialog.show();
        SpecialServiceAddRequest request =
                new SpecialServiceAddRequest();
        request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        request.SpecialServiceSelection = buildSelections(selectedServices);
        app.getRepository().addSpecialService(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                .subscribe(new SpecialServiceFinishCallback(this));
    }

    // Cancels every service in currentServices for this traveller and flight and hands replacing
    // to SpecialServiceSaveCallback along with this activity.
    @SuppressLint("CheckResult")
    public final void cancelSpecialServices(boolean replacing) {
        prepareProgressDialog();
        progressDialog.show();
        SpecialServiceCancelRequest request =
                new SpecialServiceCancelRequest();
        request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        request.CancelSpecialServiceSelection = buildSelections(currentServices);
        app.getRepository().cancelSpecialService(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                .subscribe(new SpecialServiceSaveCallback(this, replacing));
    }

    // Each service becomes one entry carrying its key plus this flight's and traveller's sequence.
    // For example, two services on flight sequence 1 for traveller 2 give two entries, each with
    // FlightSequence 1 and TravellerSequence 2; an empty list gives an empty result.
    public final ArrayList<SelectedSpecialService> buildSelections(List<SpecialService> services) {
        ArrayList<SelectedSpecialService> selections = new ArrayList<>();
        for (SpecialService services2 : services) {
            SelectedSpecialService selectedSpecialService = new SelectedSpecialService();
            selectedSpecialService.SpecialServiceKey = services2.SpecialServiceKey;
            selectedSpecialService.FlightSequence = ancillaryFlight.Sequence;
            selectedSpecialService.TravellerSequence = traveller.Sequence;
            selections.add(selectedSpecialService);
        }
        return selections;
    }

    // Clickable and enabled both follow the selection, so the button neither reacts nor looks
    // active while nothing is chosen.
    public final void updateSubmitState() {
        submit.setClickable(!selectedServices.isEmpty());
        submit.setEnabled(!selectedServices.isEmpty());
    }
}
