/*
 * Shows one booking found by the PNR and surname passed as intent extras and lets the user add it
 * to their reservations. onCreate reads the extras, sets up the list and calls loadBooking.
 * RetrieveReservationCallback kind 0 turns the answer into rows, and kind 1 reports a failure.
 * retrieveReservation sends the add request behind a progress dialog. Every subscription goes into
 * disposables, which onDestroy disposes.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RowAdapter;


import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;



import adapter.ItemAdapter;

import com.jalmevel.corendonairlines.model.PnrSurnameRequest;




import io.reactivex.functions.Action;

import utils.DialogUtils;

public class RetrieveReservationActivity extends BaseActivity {
   public static final int REQUEST_CODE = 0;
   public final ItemAdapter adapter = new ItemAdapter();
   /**
    * From the "pnr" extra; it is null if the starter passed none, and it is sent as is with both
    * requests.
    */
   public String pnr;
   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;
   @BindView(R.id.spinner)
   ProgressBar spinner;
   public CompositeDisposable disposables;
   /**
    * From the "surname" extra, and handled the same way as pnr.
    */
   public String surname;

   public RetrieveReservationActivity() {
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
      Intent intent = this.getIntent();
      String extra = intent.getStringExtra("pnr");
      this.pnr = extra;
      extra = intent.getStringExtra("surname");
      this.surname = extra;
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      this.recyclerView.setLayoutManager(layoutManager);
      RowAdapter rowAdapter = RowAdapter.with(this.adapter);
      this.recyclerView.setAdapter(rowAdapter);
      // Called after the adapter is set so that callback kind 0 has a list to fill.
      loadBooking();
   }

   public final void loadBooking() {
      // Made visible at the start of each load; callback kinds 0 and 1 hide it again.
      spinner.setVisibility(View.VISIBLE);
      Observable request = BaseActivity.app.getRepository().getBookingDetail(this.pnr, this.surname).observeOn(AndroidSchedulers.mainThread());
      Observable single = request.subscribeOn(Schedulers.io());
      RetrieveReservationCallback onSuccess = new RetrieveReservationCallback(this, 0);
      RetrieveReservationCallback onError = new RetrieveReservationCallback(this, 1);
      Action onComplete = Functions.EMPTY_ACTION;
      // The empty consumer is the onSubscribe hook, so subscribing does nothing extra.
      LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
      single.subscribe(observer);
      this.disposables.add(observer);
   }

   /**
    * Adds the shown booking to the signed-in user's reservations; kinds 2 and 3 take the answer.
    */
   public final void retrieveReservation() {
      // prepareProgressDialog must come first so that progressDialog exists to show and for the
      // callbacks to dismiss.
      prepareProgressDialog();
      progressDialog.show();
      PnrSurnameRequest request = new PnrSurnameRequest();
      request.Pnr = pnr;
      request.Surname = surname;
      // The app's current language travels with the request.
      request.LanguageCode = BaseActivity.app.language;
      LambdaObserver observer = new LambdaObserver(new RetrieveReservationCallback(this, 2), new RetrieveReservationCallback(this, 3), Functions.EMPTY_ACTION, Functions.emptyConsumer());
      // Same threading as loadBooking: the request runs on io and the callbacks run on the main
      // thread.
      BaseActivity.app.getRepository().updateRetrieveBooking(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
      disposables.add(observer);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.disposables.dispose();
      // After this, disposables is null, so no request may be started once the activity is
      // destroyed.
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
