/*
 * Collects a reservation number and surname, then runs the search that matches the intent's 'type'
 * extra. onCreate titles the screen by that type. onSubmit trims both fields, ignores the tap if
 * either is empty, shows a progress dialog for every type but MODIFY_BOOKING, and dispatches on
 * the type's ordinal. Three branches send a repository request that is subscribed on the io
 * scheduler, with results handled on the main thread by a callback object; the fourth opens the
 * booking detail screen.
 */
package com.jalmevel.corendonairlines.ui.activities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.AncillarySearchCallback;
import base.BaseActivity;
import app.base.PnrSearchCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.PnrSurnameSearchType;
import com.jalmevel.corendonairlines.model.PnrSurnameRequest;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.views.CustomEditText;


import utils.DialogUtils;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class PnrSurnameSearchActivity extends BaseActivity {
    @BindView(R.id.pnr)
    CustomEditText PNR;
    @BindView(R.id.surname)
    CustomEditText Surname;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;

    // Required: onCreate switches on it at once, so the launching intent must supply the 'type'
    // extra.
    public PnrSurnameSearchType searchType;

    @OnClick(R.id.back)
    public void close() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reservation_search);
        ButterKnife.bind(this);
        searchType = (PnrSurnameSearchType) getIntent().getSerializableExtra("type");
        switch (searchType) {
            case CHECKIN:
                title.setText(R.string.Check_in);
                // Check-in has no description line, so the subtitle is removed from the layout
                // rather than left blank.
                subtitle.setVisibility(View.GONE);
                break;
            case ANCILLARY:
                title.setText(R.string.Additional_services);
                subtitle.setText(R.string.Additional_services_description);
                break;
            case RETRIEVE_RESERVATION:
                title.setText(R.string.retrieve_reservations);
                subtitle.setText(R.string.please_enter_the_reservation_number_and_surname_of);
                break;
            case MODIFY_BOOKING:
                title.setText(getString(R.string.manage_your_booking));
                subtitle.setText(getString(R.string.here_you_can_find_all_the_details_about_your_reser));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog still showing when the screen goes away is not left on a
        // destroyed window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying up over the next screen.
        hideKeyboard();
    }

    @OnClick(R.id.submit)
    public void onSubmit() {
        String pnr = PNR.getText().toString().trim();
        String surname = Surname.getText().toString().trim();
        if (pnr.length() == 0 || surname.length() == 0)
            return;
        hideKeyboard();
        if (searchType != PnrSurnameSearchType.MODIFY_BOOKING) {
            prepareProgressDialog();
            progressDialog.show();
        }
        // dispatch on the declaration position of the search type
        switch (searchType.ordinal()) {
            // The cases follow PnrSurnameSearchType's declaration order, so reordering or
            // inserting constants changes which search runs, and an ordinal past 3 falls to
            // default.
            case 0: {
                // The ancillary basket request is built from the trimmed PNR and surname, and
                // AncillarySearchCallback receives the result.
                app.getRepository().createAncillaryBasketWithPnr(util.DialogUtils.createAncillaryRequest(pnr, surname))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new AncillarySearchCallback(this, pnr, surname));
                break;
            }
            case 1: {
                // Same request shape as the ancillary branch, sent to the check-in call; its
                // PnrSearchCallback differs from the retrieve branch only in the final argument, 0
                // here and 1 there.
                app.getRepository().checkInByPnr(util.DialogUtils.createAncillaryRequest(pnr, surname))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PnrSearchCallback(this, pnr, surname, 0));
                break;
            }
            case 3: {
                // Opens booking detail directly with no request, passing the entered values and
                // checkBalance true.
                Intent intent = new Intent(this, BookingDetailActivity.class);
                intent.putExtra("pnr", pnr);
                intent.putExtra("surname", surname);
                intent.putExtra("checkBalance", true);
                startActivity(intent);
                break;
            }
            case 2: {
                // Retrieve builds its own request, which carries the app language along with the
                // PNR and surname.
                PnrSurnameRequest request = new PnrSurnameRequest();
                request.Pnr = pnr;
                request.Surname = surname;
                request.LanguageCode = app.language;
                app.getRepository().searchRetrieve(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PnrSearchCallback(this, pnr, surname, 1));
                break;
            }
            default:
                break;
        }
    }
}
