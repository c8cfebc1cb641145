/*
 * Carries three callbacks for the voucher screen, selected by kind: 0 takes the loaded voucher
 * list, 1 takes the list request's error, and any other kind takes a voucher-detail error (kind 2
 * is created for this). Kind 0 also disables expired vouchers and starts one detail request per
 * voucher. Each detail answer goes to a VoucherStatusCallback given that voucher's index and the
 * activity.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import functions.ResultConsumer;
import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;


import base.BaseActivity;

import app.extractor.ErrorDismissAction;

import com.jalmevel.corendonairlines.model.voucher.Voucher;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

import observers.ResultObserver;

import io.reactivex.Observable;


import io.reactivex.functions.Action;

import status.VoucherStatusCallback;

import utils.DialogUtils;

public final class MyVouchersCallback implements ResultConsumer {
   public final MyVouchersActivity activity;
   // Selects which callback this instance performs
   public final int kind;

   public MyVouchersCallback(MyVouchersActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void accept(Object result) {
      int kind = this.kind;
      MyVouchersActivity activity = this.activity;
      switch(kind) {
      case 0: {
         ArrayList loaded = (ArrayList)result;
         ArrayList vouchers = activity.vouchers;
         vouchers.addAll(loaded);
         // With no vouchers, no detail request starts, so populateList runs here to show the
         // empty-state header.
         if (vouchers.isEmpty()) {
            activity.populateList();
         } else {
            for (int i = 0; i < vouchers.size(); i++) {
               Voucher voucher = (Voucher)vouchers.get(i);
               // Enabled stays true only when it was true and isExpired() is false; for example,
               // true and expired gives false.
               voucher.Enabled = voucher.Enabled && !voucher.isExpired();
               Observable single = BaseActivity.app.getRepository().getVoucherDetails(((Voucher)vouchers.get(i)).ID)
                  .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE);
               VoucherStatusCallback onSuccess = new VoucherStatusCallback(i, activity);
               MyVouchersCallback onError = new MyVouchersCallback(activity, 2);
               Action onComplete = Functions.EMPTY_ACTION;
               ResultObserver observer = new ResultObserver(onSuccess, onError, onComplete);
               single.subscribe(observer);
               // Added to the activity's disposables so that onDestroy also cancels any pending
               // detail requests.
               activity.disposables.add(observer);
            }
         }
         break;
      }
      case 1: {
         Throwable error = (Throwable)result;
         activity.spinner.setVisibility(8);
         DialogUtils.showError(activity, error, new ErrorDismissAction(10, activity));
         break;
      }
      // A detail error only hides the spinner and shows no dialog.
      default:
         activity.spinner.setVisibility(8);
      }

   }
}
