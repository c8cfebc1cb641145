/*
 * Lists the user's reservations for the date flag passed as the "flag" intent extra. onCreate
 * requests the reservation list. ReservationsCallback kind 0 stores that list and starts one
 * booking-detail request per reservation. The detail answers fill hasNameChangeByPnr, and each
 * completion raises pendingCount until populateList can run. populateList sorts the reservations
 * and adds a header, an info row and one ReservationItem per reservation, then drops the list. The
 * screen also closes itself when a BookingFinishedEvent is posted on EventBus.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RowAdapter;

import io.reactivex.schedulers.Schedulers;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.ReservationDateFlag;
import com.jalmevel.corendonairlines.model.reservation.Reservation;
import com.useinsider.insider.Insider;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.BookingFinishedEvent;

import functions.DisposableHolder;

import adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import observers.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

import app.cells.HeaderRow;
import rows.InfoItem;
import app.cells.ReservationItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

import tasks.ReservationComparator;

import utils.DialogUtils;

public class ReservationsActivity extends BaseActivity {
   public static final int REQUEST_CODE = 0;
   public final ItemAdapter adapter = new ItemAdapter();
   /**
    * Maps each PNR to the HasNameChange of its booking detail, filled by ReservationsCallback kind
    * 2; populateList reads it with FALSE as the default.
    */
   public final HashMap<String,Boolean> hasNameChangeByPnr = new HashMap();
   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;
   @BindView(R.id.spinner)
   ProgressBar spinner;
   /**
    * Set in onCreate from the intent, or ALL when absent; it chooses the request argument, the
    * header texts and the cancelled-flight filter.
    */
   public ReservationDateFlag dateFlag;
   public CompositeDisposable disposables;
   /**
    * Number of booking-detail requests that have completed; run() compares it with
    * reservations.size().
    */
   public int pendingCount = 0;
   /**
    * Filled by ReservationsCallback kind 0; populateList clears it and sets it to null, so it is
    * usable only until the list is built.
    */
   public ArrayList<Reservation> reservations = new ArrayList();

   public ReservationsActivity() {
      new HashMap();
      this.disposables = new CompositeDisposable();
   }

   @OnClick(R.id.back)
   public void backTapped() {
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_recyclerview);
      ButterKnife.bind(this);
      // Registered here and unregistered in onDestroy; onMessageEvent receives
      // BookingFinishedEvent only while this registration holds.
      EventBus.getDefault().register(this);
      // getSerializableExtra gives null when the starter passes no "flag", and that null falls
      // back to ALL below.
      ReservationDateFlag flag = (ReservationDateFlag)this.getIntent().getSerializableExtra("flag");
      this.dateFlag = flag;
      if (flag == null) {
         this.dateFlag = ReservationDateFlag.ALL;
      }

      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      this.recyclerView.setLayoutManager(layoutManager);
      RowAdapter rowAdapter = RowAdapter.with(this.adapter);
      this.recyclerView.setAdapter(rowAdapter);
      // dateFlag.value() is the argument sent with the reservations request.
      Observable request = BaseActivity.app.getRepository().getUserReservations(this.dateFlag.value()).observeOn(AndroidSchedulers.mainThread());
      io.reactivex.Scheduler ioScheduler = Schedulers.io();
      Observable single = request.subscribeOn(ioScheduler);
      // Kind 0 takes the reservation list and kind 1 shows its error.
      ReservationsCallback onSuccess = new ReservationsCallback(this, 0);
      ReservationsCallback onError = new ReservationsCallback(this, 1);
      Object onComplete = DisposableHolder.EMPTY;
      ResultObserver observer = new ResultObserver(onSuccess, onError, (Action)onComplete);
      single.subscribe(observer);
      this.disposables.add(observer);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.disposables.dispose();
      this.disposables = null;
      EventBus.getDefault().unregister(this);
   }

   /**
    * Delivered on the main thread, so finish() runs there; any finished booking closes this
    * listing.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onMessageEvent(BookingFinishedEvent event) {
      this.finish();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Tags an Insider page-view event on every resume, including returns from other screens.
      Insider.Instance.tagEvent("my_reservations_listing_page_view").build();
      if (DialogUtils.shouldRestart(this, null)) {
         this.restartApp();
      }
   }

   public final void populateList() {
      ArrayList<Reservation> sorted = this.reservations;
      Comparator comparator = new ReservationComparator(8);
      // Sorted in place on the reservations list itself before any row is built, so the rows
      // follow the comparator's order.
      Collections.sort(sorted, comparator);
      Object itemAdapter = this.adapter;
      HeaderRow header = new HeaderRow();
      ReservationDateFlag flag = this.dateFlag;
      ReservationDateFlag upcoming = ReservationDateFlag.UPCOMING;
      int titleRes;
      // Only UPCOMING gets the upcoming title and description; ALL and every other flag get the
      // all-reservations texts.
      if (flag == upcoming) {
         titleRes = R.string.upcoming_reservations;
      } else {
         titleRes = R.string.all_reservations;
      }

      String title = this.getString(titleRes);
      header.title = title;
      int descriptionRes;
      if (this.dateFlag == upcoming) {
         descriptionRes = R.string.find_all_of_the_information_relating_to_your_upcom;
      } else {
         descriptionRes = R.string.view_all_of_your_upcoming_and_past_bookings_in_one;
      }

      String description = this.getString(descriptionRes);
      header.subtitle = description;
      header.enabled = true;
      Object[] headerItems = new Object[]{header};
      ((ItemAdapter)itemAdapter).add(headerItems);
      itemAdapter = this.adapter;
      // The info row always follows the header, whatever the flag and even when there are no
      // reservations.
      InfoItem info = new InfoItem();
      String infoText = this.getString(R.string.all_reservations_info);
      info.text = infoText;
      info.iconResource = R.drawable.ic_info;
      Object[] infoItems = new Object[]{info};
      ((ItemAdapter)itemAdapter).add(infoItems);
      flag = this.dateFlag;
      upcoming = ReservationDateFlag.UPCOMING;
      if (flag == upcoming) {
         // Upcoming list leaves out reservations with a cancelled flight
         Iterator upcomingIterator = this.reservations.iterator();

         while(true) {
            if (!upcomingIterator.hasNext()) {
               break;
            }

            Reservation reservation = (Reservation)upcomingIterator.next();
            if (!reservation.HasCancelledFlight) {
               itemAdapter = this.adapter;
               ReservationItem item = new ReservationItem();
               item.activity = this;
               item.reservation = reservation;
               HashMap nameChanges = this.hasNameChangeByPnr;
               String pnr = reservation.PNR;
               Boolean fallback = Boolean.FALSE;
               // getOrDefault returns FALSE only for a PNR with no entry; a PNR stored with a null
               // HasNameChange still yields null.
               Boolean hasNameChange = (Boolean)nameChanges.getOrDefault(pnr, fallback);
               item.selected = hasNameChange;
               Object[] items = new Object[]{item};
               ((ItemAdapter)itemAdapter).add(items);
            }
         }
      } else {
         // Without UPCOMING, every reservation gets a row, including those with a cancelled
         // flight.
         Iterator allIterator = this.reservations.iterator();

         while(allIterator.hasNext()) {
            Reservation reservation = (Reservation)allIterator.next();
            itemAdapter = this.adapter;
            ReservationItem item = new ReservationItem();
            item.activity = this;
            item.reservation = reservation;
            HashMap nameChanges = this.hasNameChangeByPnr;
            String pnr = reservation.PNR;
            Boolean fallback = Boolean.FALSE;
            Boolean hasNameChange = (Boolean)nameChanges.getOrDefault(pnr, fallback);
            item.selected = hasNameChange;
            Object[] items = new Object[]{item};
            ((ItemAdapter)itemAdapter).add(items);
         }
      }

      // 8 is View.GONE, so the spinner hides once every row is added.
      this.spinner.setVisibility(8);
      // After clearing and nulling, reservations cannot be sorted again, so populateList must run
      // only once per activity.
      this.reservations.clear();
      this.reservations = null;
   }
}
