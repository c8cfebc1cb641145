/*
 * Shows a booking's passengers for a name change and gathers the new names. onCreate reads pnr and
 * surname, binds the list and requests name-change detail for the PNR, which NameChangeHandler
 * kinds 1 and 2 receive. Each NameChangedEvent stores the new passenger, takes the latest
 * availability, rebuilds the passenger rows, shows the route and total, and enables a trailing
 * ButtonRow. Tapping the summary opens ReservationDetailActivity once availability exists.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observers.ResultObserver;
import functions.DisposableHolder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.model.namechange.NameChangePassenger;
import com.jalmevel.corendonairlines.model.namechange.NameChangeRequest;
import com.jalmevel.corendonairlines.model.namechange.NameChangeResponse;
import com.jalmevel.corendonairlines.model.namechange.NewPassenger;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.NameChangedEvent;


import adapter.ItemAdapter;
import com.jalmevel.corendonairlines.model.Currency;

import java.util.Collections;
import java.util.HashMap;



import org.greenrobot.eventbus.ThreadMode;

import app.cells.ButtonRow;
import rows.PassengerActionItem;
import rows.PassengerItem;

import adapter.AdapterItem;
import adapter.RowAdapter;


import utils.DialogUtils;

public class NameChangeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public String surname;
    public String pnr;
    /**
     * Position where addPassengerRows inserts its first row. Later rows follow it one by one.
     */
    public int firstPassengerRow = 0;
    public RowAdapter resultsAdapter;
    public final ItemAdapter itemAdapter = new ItemAdapter();
    /**
     * Set by addPassengerRows and cleared by removePassengerRows.
     */
    public boolean rowsBuilt;
    public NameChangeResponse nameChangeResponse;
    public NameChangeAvailabilityResponse availabilityResponse;
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.summary_subtitle)
    TextView summarySubtitle;
    @BindView(R.id.summary_title)
    TextView summaryTitle;
    /**
     * Keyed by TravellerIndex, so a later event for the same traveller replaces the earlier entry.
     */
    public final HashMap newPassengersByIndex = new HashMap<>();

    @OnClick(R.id.back)
    public void backTapped() {
        this.finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recyclerview_with_bottom_summary);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // 8 is View.GONE. The title stays hidden until the first NameChangedEvent shows it.
        this.summaryTitle.setVisibility(8);
        final Intent intent = this.getIntent();
        this.pnr = intent.getStringExtra("pnr");
        this.surname = intent.getStringExtra("surname");
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.resultsAdapter = RowAdapter.create(this.itemAdapter);
        this.recyclerView.setAdapter(this.resultsAdapter);
        // Row taps go to NameChangeHandler kind 0.
        this.resultsAdapter.itemClickListener = new NameChangeHandler(this, 0);
        final NameChangeRequest request = new NameChangeRequest();
        request.Pnr = this.pnr;
        request.LanguageCode = BaseActivity.app.language;
        final ResultObserver observer = new ResultObserver(new NameChangeHandler(this, 1), new NameChangeHandler(this, 2), DisposableHolder.errorConsumer);
        BaseActivity.app.getRepository().getNameChangeDetail(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        this.disposables = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final NameChangedEvent event) {
        // The availability from each event replaces the previous one entirely. The rows are then
        // removed and rebuilt, so each passenger's row matches it.
        this.availabilityResponse = event.availability;
        this.newPassengersByIndex.put(event.passenger.TravellerIndex, event.passenger);
        this.removePassengerRows();
        this.addPassengerRows();
        this.summaryTitle.setVisibility(0);
        this.summaryTitle.setText(this.nameChangeResponse.fromTo());
        // The currency comes from the first TravellerPriceList entry, so that list must not be
        // empty. The amount shown is the response's TotalAmount.
        this.summarySubtitle.setText(DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(this.availabilityResponse.TravellerPriceList.get(0).CurrencyCode), this.availabilityResponse.TotalAmount));
        // Only the last row is checked. If it is a ButtonRow, it is enabled and redrawn.
        final int position = this.resultsAdapter.getItemCount() - 1;
        final AdapterItem item = this.resultsAdapter.getItem(position);
        if (item instanceof ButtonRow) {
            ((ButtonRow)item).enabled = true;
            this.resultsAdapter.notifyRowChanged(position);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DialogUtils.needsRestart(this, null)) {
            this.restartApp();
        }
    }

    @OnClick(R.id.summary)
    public void summaryTapped() {
        // Does nothing until a NameChangedEvent has supplied availability.
        if (this.availabilityResponse == null) {
            return;
        }
        final Intent intent = new Intent(this, ReservationDetailActivity.class);
        intent.putExtra("nameChangeData", this.nameChangeResponse);
        intent.putExtra("nameChangedPassengers", this.availabilityResponse);
        this.startActivity(intent);
    }

    /**
     * Infant passengers, with Title "INF" in any case, are skipped. Every other passenger gets a
     * PassengerActionItem when availability holds an entry with the same TravellerIndex, and a
     * PassengerItem otherwise. Rows are inserted one after another from firstPassengerRow. For
     * example, passengers A (index 1), an infant, and B (index 2), with availability only for
     * index 2, give A's PassengerItem then B's PassengerActionItem.
     */
    public final void addPassengerRows() {
        int position = this.firstPassengerRow;
        for (final NameChangePassenger passenger : this.nameChangeResponse.Passengers) {
            if (!passenger.Title.equalsIgnoreCase("INF")) {
                boolean hasNewPassenger = false;
                if (this.availabilityResponse != null) {
                    for (final NewPassenger newPassenger : this.availabilityResponse.TravellerPriceList) {
                        if (newPassenger.TravellerIndex == passenger.TravellerIndex) {
                            final PassengerActionItem item = new PassengerActionItem();
                            item.newPassenger = newPassenger;
                            item.passenger = passenger;
                            this.itemAdapter.insert(position, Collections.singletonList(item));
                            ++position;
                            hasNewPassenger = true;
                            // Only the first entry with a matching TravellerIndex is used.
                            break;
                        }
                    }
                }
                if (!hasNewPassenger) {
                    final PassengerItem passengerItem = new PassengerItem();
                    passengerItem.passenger = passenger;
                    this.itemAdapter.insert(position, Collections.singletonList(passengerItem));
                    ++position;
                }
            }
        }
        this.rowsBuilt = true;
    }

    public final void openNameChangePassenger(final NameChangePassenger passenger, final NewPassenger newPassenger) {
        final Intent intent = new Intent(this, NameChangePassengerActivity.class);
        intent.putExtra("passenger", passenger);
        intent.putExtra("newPassenger", newPassenger);
        intent.putExtra("pnr", this.pnr);
        intent.putExtra("sessionID", this.nameChangeResponse.SessionID);
        // Each product of reservationType 2 supplies the outbound date from its first detail, and
        // the inbound date only when it has a second. A later matching product overwrites the
        // extras of an earlier one.
        for (final BookingDetailResponse.BookingProduct bookingProduct : this.nameChangeResponse.BookingProducts) {
            if (bookingProduct.reservationType == 2) {
                intent.putExtra("outBoundDate", bookingProduct.bookingProductDetails.get(0).beginDate);
                if (bookingProduct.bookingProductDetails.size() <= 1) {
                    continue;
                }
                intent.putExtra("inBoundDate", bookingProduct.bookingProductDetails.get(1).beginDate);
            }
        }
        this.startActivity(intent);
    }

    public final void removePassengerRows() {
        // Walks backwards so that removing a row does not shift the rows not yet checked.
        for (int i = this.resultsAdapter.getItemCount(); i >= 0; --i) {
            if (this.resultsAdapter.getItem(i) instanceof PassengerItem || this.resultsAdapter.getItem(i) instanceof PassengerActionItem) {
                this.itemAdapter.removeItem(i);
            }
        }
        this.rowsBuilt = false;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
