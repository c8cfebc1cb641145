package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RowAdapter;

import background.IoScheduler;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;

import disposables.SubscriptionHolder;

import helpers.DisposableHolder;

import items.CalendarAdapter;

import observers.ResultObserver;

import reactive.BookingSingle;

import schedulers.MainThreadScheduler;

import app.services.TypedFactory;

import utils.DialogUtils;

/**
 * Shows one booking, looked up by the PNR and surname passed in the intent.
 */
public class RetrieveReservationActivity extends BaseActivity {
   public static final int REQUEST_CODE = 0;
   public final CalendarAdapter adapter = new CalendarAdapter();
   public String pnr;
   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;
   @BindView(R.id.spinner)
   ProgressBar spinner;
   public SubscriptionHolder disposables;
   public String surname;

   public RetrieveReservationActivity() {
      this.disposables = new SubscriptionHolder(0);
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
      Intent intent = this.getIntent();
      // A missing extra leaves the value null, and that null is passed on to getBookingDetail.
      String extra = intent.getStringExtra("pnr");
      this.pnr = extra;
      extra = intent.getStringExtra("surname");
      this.surname = extra;
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      this.recyclerView.setLayoutManager(layoutManager);
      RowAdapter rowAdapter = RowAdapter.with(this.adapter);
      this.recyclerView.setAdapter(rowAdapter);
      BookingSingle request = BaseActivity.app.getService().getBookingDetail(this.pnr, this.surname).observeOn(MainThreadScheduler.get());
      IoScheduler ioScheduler = IoScheduler.INSTANCE;
      BookingSingle single = request.subscribeOn(ioScheduler);
      // Kind 0 renders the booking and kind 1 shows an error with a retry action.
      RetrieveReservationCallback onSuccess = new RetrieveReservationCallback(this, 0);
      RetrieveReservationCallback onError = new RetrieveReservationCallback(this, 1);
      Object onComplete = DisposableHolder.EMPTY;
      ResultObserver observer = new ResultObserver(onSuccess, onError, (TypedFactory)onComplete);
      single.subscribe(observer);
      this.disposables.add(observer);
   }

   /**
    * Cancels a pending lookup so it cannot update a destroyed activity.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.disposables.dispose();
      this.disposables = null;
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (DialogUtils.shouldRestart(this, null)) {
         this.restartApp();
      }
   }
}
