/*
 * Loads the user's vouchers and lists them under a header in a RecyclerView. onCreate sets up the
 * list and starts the voucher request, which runs on the io scheduler and is observed on the main
 * thread. MyVouchersCallback kind 0 stores the result in vouchers, and kind 1 reports a failure.
 * populateList then adds one header and one row per voucher and hides the spinner. Every
 * subscription goes into disposables, which onDestroy disposes.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.VoucherItemAction;

import adapter.RowAdapter;

import io.reactivex.schedulers.Schedulers;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;

import io.reactivex.disposables.CompositeDisposable;

import functions.DisposableHolder;

import adapter.AdapterItem;
import adapter.ItemAdapter;

import java.util.ArrayList;

import listeners.SeatCellListener;

import observers.ResultObserver;

import io.reactivex.Observable;

import app.cells.HeaderRow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

import utils.DialogUtils;

public class MyVouchersActivity extends BaseActivity {
   public static final int REQUEST_CODE = 0;
   /**
    * Item source wrapped by the RowAdapter; populateList appends its header and voucher rows here.
    */
   public final ItemAdapter adapter = new ItemAdapter();
   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;
   @BindView(R.id.spinner)
   ProgressBar spinner;
   /**
    * Holds this screen's request observer and the detail observers MyVouchersCallback adds, so
    * onDestroy can cancel them all together.
    */
   public CompositeDisposable disposables;
   /**
    * Filled by MyVouchersCallback kind 0; whether it is empty picks the header description in
    * populateList.
    */
   public final ArrayList vouchers = new ArrayList();

   public MyVouchersActivity() {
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
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      this.recyclerView.setLayoutManager(layoutManager);
      RowAdapter rowAdapter = RowAdapter.with(this.adapter);
      this.recyclerView.setAdapter(rowAdapter);
      rowAdapter.itemClickListener = new SeatCellListener(23, rowAdapter);
      String filter = "fake";
      // Observing on the main thread lets the callbacks touch views, while subscribeOn moves the
      // request itself onto the io scheduler.
      Observable request = BaseActivity.app.getRepository().getUserVouchers(filter).observeOn(AndroidSchedulers.mainThread());
      io.reactivex.Scheduler ioScheduler = Schedulers.io();
      Observable single = request.subscribeOn(ioScheduler);
      MyVouchersCallback onSuccess = new MyVouchersCallback(this, 0);
      MyVouchersCallback onError = new MyVouchersCallback(this, 1);
      Object onComplete = DisposableHolder.EMPTY;
      ResultObserver observer = new ResultObserver(onSuccess, onError, (Action)onComplete);
      single.subscribe(observer);
      // Kept so onDestroy disposes the request if the screen closes before the answer arrives.
      this.disposables.add(observer);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.disposables.dispose();
      // After this, disposables is null, so nothing may add to it once the activity is destroyed.
      this.disposables = null;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Checked on every resume; when it returns true, the app is restarted instead of staying on
      // this list.
      if (DialogUtils.shouldRestart(this, null)) {
         this.restartApp();
      }
   }

   public final void populateList() {
      Object itemAdapter = this.adapter;
      HeaderRow header = new HeaderRow();
      String title = this.getString(R.string.All_vouchers);
      header.title = title;
      int descriptionRes = R.string.There_is_no_voucher_defined_in_your_account;
      // A single loaded voucher is enough to swap the empty-state text for the details text.
      if (!this.vouchers.isEmpty()) {
         descriptionRes = R.string.Find_all_of_the_details_related_with_your_vouchers_waiting_to_be_used_on_the_payment_step;
      }

      String description = this.getString(descriptionRes);
      header.subtitle = description;
      header.enabled = true;
      AdapterItem[] headerItems = new AdapterItem[]{header};
      ((ItemAdapter)itemAdapter).add(headerItems);
      this.vouchers.forEach(new VoucherItemAction(0, this));
      // 8 is View.GONE, so the spinner hides once all rows are in the adapter.
      this.spinner.setVisibility(8);
   }
}
