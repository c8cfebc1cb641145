/*
 * Serves ReservationsActivity as both Consumer and Action, with kind choosing the behaviour. Kind
 * 0 stores the reservation list and starts one booking-detail request per reservation. Kind 2
 * records each answer's HasNameChange by PNR. Kind 3 instances serve as completion actions, and
 * their run() counts finished requests. Kind 1 reports the list error; kinds 4, 5 and any other
 * kind dismiss the progress dialog and show an alert or the error.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;


import base.BaseActivity;

import actions.DismissClickAction;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.reservation.Reservation;


import io.reactivex.disposables.CompositeDisposable;

import app.extractor.ErrorDismissAction;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import logging.AnalyticsLogger;

import observers.ResultObserver;

import io.reactivex.Observable;


import utils.DialogUtils;

public final class ReservationsCallback implements Consumer, Action {
    public final ReservationsActivity activity;
    // Selects which callback this instance performs
    public final int kind;

    public ReservationsCallback(ReservationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Counts finished detail requests and shows the list once every reservation is done
    @Override
    public final void run() {
        ReservationsActivity activity = this.activity;
        activity.pendingCount++;
        CompositeDisposable holder = activity.disposables;
        int activeCount = 0;
        // Reads the holder's size under its own lock and checks isDisposed again inside, so a
        // dispose in between leaves activeCount at 0.
        if (!holder.isDisposed()) {
            synchronized (holder) {
                if (!holder.isDisposed()) {
                    activeCount = holder.size();
                }
            }
        }

        Object[] logArgs = new Object[]{activeCount};
        // Logs how many disposables the activity currently holds, not the completed count.
        AnalyticsLogger.log(logArgs);
        // The list is built by the completion that makes pendingCount equal the list size, for
        // example the third of three. A detail request that fails calls its onError and never
        // run(), so it is not counted.
        if (activity.reservations.size() == activity.pendingCount) {
            activity.populateList();
        }

    }

    @Override
    public final void accept(Object result) {
        int kind = this.kind;
        ReservationsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ArrayList loaded = (ArrayList) result;
                activity.reservations.addAll(loaded);
                // An empty list starts no detail request, so run() would never reach populateList;
                // it is called here to show the header and info rows.
                if (activity.reservations.size() == 0) {
                    activity.populateList();
                } else {
                    for (Reservation reservation : activity.reservations) {
                        Observable single = BaseActivity.app.getRepository()
                                .getBookingDetail(reservation.PNR, reservation.FirstPassengerLastName)
                                .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE);
                        // For each request, kind 2 records the name-change flag,
                        // DismissClickAction handles failure, and the kind 3 instance is the
                        // Action whose run() counts completion.
                        ReservationsCallback onSuccess = new ReservationsCallback(activity, 2);
                        DismissClickAction onError = new DismissClickAction(7);
                        ReservationsCallback onComplete = new ReservationsCallback(activity, 3);
                        ResultObserver observer = new ResultObserver(onSuccess, onError, onComplete);
                        single.subscribe(observer);
                        activity.disposables.add(observer);
                    }
                }
                break;
            }
            case 1: {
                Throwable error = (Throwable) result;
                // 8 is View.GONE, hiding the spinner before the error dialog.
                activity.spinner.setVisibility(8);
                DialogUtils.showError(activity, error, new ErrorDismissAction(16, activity));
                break;
            }
            case 2: {
                BookingDetailResponse response = (BookingDetailResponse) result;
                int requestCode = ReservationsActivity.REQUEST_CODE;
                String pnr = response.pnr;
                Boolean hasNameChange = response.HasNameChange;
                // Keyed by the answer's pnr, which populateList matches against each
                // reservation.PNR.
                activity.hasNameChangeByPnr.put(pnr, hasNameChange);
                break;
            }
            case 4: {
                int requestCode = ReservationsActivity.REQUEST_CODE;
                // Kinds 4, 5 and the default all dismiss the activity's progressDialog first, so
                // it must already be set.
                activity.progressDialog.dismiss();
                String message = activity.getString(R.string.sorry_we_couldnt_find_your_reservation);
                DialogUtils.showAlert(activity, activity.getString(R.string.Error), message);
                break;
            }
            case 5: {
                Throwable error = (Throwable) result;
                int requestCode = ReservationsActivity.REQUEST_CODE;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
                break;
            }
            // Any other kind casts result to Throwable, so it must be handed an error.
            default: {
                Throwable error = (Throwable) result;
                int requestCode = ReservationsActivity.REQUEST_CODE;
                activity.progressDialog.dismiss();
                DialogUtils.showError(activity, error, null);
            }
        }

    }
}
