/*
 * One click listener serves two unrelated screens, and the flag decides how the three untyped
 * arguments are cast. Flag 0 is the submit button of a flight result row: the cell, its Context (a
 * SearchResultActivity) and its holder are used to open the fare list. Any other flag belongs to
 * the forgot-password dialog. There the arguments are a LoginFragment, the email field and the
 * bottom dialog, used to send a reset request in the background.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.model.user.ForgotPasswordRequest;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.fragments.LoginFragment;
import com.jalmevel.corendonairlines.ui.fragments.LoginResultHandler;

import base.BaseActivity;


import java.util.ArrayList;

public final class FlightCellClickListener implements View.OnClickListener {

    public final int _flag;
    public final Object t;
    public final Object t1;
    public final Object t2;

    public FlightCellClickListener(Object t, Object t1, Object t2, int flag)
    {
        this._flag = flag;
        this.t = t;
        this.t1 = t1;
        this.t2 = t2;
    }

    @Override
    public final void onClick(View v) {

        switch(_flag)
        {
            case 0:{
                UnselectedFlightCell daha = ((UnselectedFlightCell) t);
                Context ctx = (Context)t1 ;
                FlightUnSelectedCell$ViewHolder holder = (FlightUnSelectedCell$ViewHolder)t2;

                SearchResultActivity activity = (SearchResultActivity) ctx;
                ArrayList<FlightInfo> value = ((FlightRouteKeyValue) daha.getItem()).value;
                // openFares receives the row's flight and route indexes, and also whether the
                // row's best-price badge is currently visible.
                activity.openFares(daha.flightIndex, daha.routeIndex, value, holder.bestPrice.getVisibility() == View.VISIBLE);
                break;
            }
            default:{
                LoginFragment daha = ((LoginFragment) t);
                EditText emailBox = (EditText)t1 ;
                alert.BottomDialog bd = (alert.BottomDialog)t2;
                // The typed email is stored on the fragment before it is validated, so savedEmail
                // changes even when the address is rejected. An invalid address does nothing else,
                // and the dialog stays open.
                if (helpers.InsiderHelper.isValidEmail((daha.savedEmail = emailBox.getText().toString()))) {

                    BaseActivity activity = (BaseActivity) daha.requireActivity();
                    activity.hideKeyboard();
                    activity.prepareProgressDialog();
                    activity.progressDialog.show();

                    ForgotPasswordRequest request = new ForgotPasswordRequest();
                    request.EmailAddress = daha.savedEmail;

                    App a = daha.app;
                    // English uses the path with no language segment. Other languages add a
                    // lowercased segment, so "DE" becomes "/de".
                    String lang = a.language.equalsIgnoreCase("en") ? "" : "/" + a.language.toLowerCase();

                    // The request runs on the IO scheduler, and its result arrives on the main
                    // thread at handlers built with codes 2 and 3. The dialog is dismissed right
                    // after subscribing, before any response arrives.
                    a
                            .getRepository()
                            .forgotPassword("https://www.flyline.example" + lang + "/mobile/account/forgetpassword", request)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(new observers.ResultObserver(new LoginResultHandler(daha, 2), new LoginResultHandler(daha, 3), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
                    bd.dismiss();
                }
                break;
            }
        }

    }
}
