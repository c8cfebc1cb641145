/*
 * Check-in search screen: onSubmit sends the entered PNR and surname to the repository's
 * checkInByPnr on the io scheduler while MainActivity shows a progress dialog. The result arrives
 * on the main thread at a ResultObserver built from a PaymentResultCallback and a
 * SeatCellListener, both holding this fragment. onCheckInFound and onCheckInError each dismiss
 * that dialog, so they expect onSubmit to have shown it first. Pending observers sit in
 * disposables until onDestroy. onCreateView picks a header image by app language.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.views.CustomEditText;
import com.useinsider.insider.Insider;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;

import utils.DialogUtils;
import functions.DisposableHolder;
import observers.ResultObserver;
import callbacks.PaymentResultCallback;
import listeners.SeatCellListener;
import transactions.FragmentTransactions;




public class CheckInSearchFragment extends AppBaseFragment {
  public static final int defaultIndex = 0;
  public CompositeDisposable disposables;
  @BindView(R.id.pnr)
  CustomEditText PNR;
  @BindView(R.id.surname)
  CustomEditText Surname;
  public CheckInSearchFragment() {
    disposables = new CompositeDisposable();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Disposes every observer onSubmit added, so observers for requests still running are disposed
    // along with the fragment.
    disposables.dispose();
    disposables = null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    Insider.Instance.tagEvent("checkin_page_view").build();
  }

  @OnClick(R.id.submit)
  public void onSubmit() {
    String pnr = PNR.getText().trim();
    String surname = Surname.getText().trim();
    // The trimmed input is checked, so "  " counts as empty and the tap is ignored with no
    // message.
    if(pnr.length() == 0 || surname.length() == 0)
      return;

    // Assumes MainActivity hosts this fragment; any other host throws ClassCastException here.
    MainActivity main = (MainActivity) requireActivity();
    main.hideKeyboard();
    // prepareProgressDialog comes before show so that progressDialog exists; the result handlers
    // below dismiss this same dialog.
    main.prepareProgressDialog();
    main.progressDialog.show();
    Observable flightRoutesQuery = app.getRepository().checkInByPnr(util.DialogUtils.createAncillaryRequest(pnr, surname));
    Observable singleObserver = flightRoutesQuery.observeOn(AndroidSchedulers.mainThread());
    // subscribeOn affects the source wherever it sits in the chain, so the request runs on io
    // while the observeOn above still delivers results on the main thread, where the handlers
    // touch views.
    Observable singleObserver1 = singleObserver.subscribeOn(Schedulers.io());
    PaymentResultCallback callback = new PaymentResultCallback(this, pnr, surname, 11);
    SeatCellListener listener = new SeatCellListener(28, this);
    ResultObserver flightRoutesObserver = new ResultObserver(callback, listener, DisposableHolder.emptyAction);
    singleObserver1.subscribe(flightRoutesObserver);
    // Added so that onDestroy can dispose this observer if the fragment goes away before a result
    // arrives.
    disposables.add(flightRoutesObserver);
  }

  /**
   * Flights that can check in open the check-in screen; none shows the server's reason (a PNR
   * outside the check-in window, a cancelled booking) or that the reservation was not found.
   */
  public void onCheckInFound(CheckInWithPnrResponse response, String pnr, String surname) {
    MainActivity main = (MainActivity) requireActivity();
    main.progressDialog.dismiss();
    // A null Flights list and an empty one are both treated as no result.
    if (response.Flights == null || response.Flights.isEmpty()) {
      // The server text is shown only when both ErrorCode and ErrorMessage are non-null; for
      // example, an ErrorCode with a null ErrorMessage falls back to the not-found string.
      String message = response.ErrorCode != null && response.ErrorMessage != null
              ? response.ErrorMessage : getString(R.string.sorry_we_couldnt_find_your_reservation);
      DialogUtils.showAlert(main, getString(R.string.Error), message);
      return;
    }
    Intent intent = new Intent(main, CheckInFlightsActivity.class);
    intent.putExtra("pnr", pnr);
    intent.putExtra("surname", surname);
    intent.putExtra("checkInHeader", response);
    startActivity(intent);
  }

  public void onCheckInError() {
    MainActivity main = (MainActivity) requireActivity();
    // Dismisses the dialog as the success path does, then shows a generic retry message with no
    // detail from the failure.
    main.progressDialog.dismiss();
    DialogUtils.showAlert(main, getString(R.string.Error), getString(R.string.Something_went_wrong_Please_try_again_));
  }

  @OnClick(R.id.ll_online)
  public void onlineCheckInTapped() {
    FragmentManager fm = requireActivity().getSupportFragmentManager();
    FragmentTransaction ft = FragmentTransactions.begin(fm, fm);
    OnlineCheckInAirports fragment = new OnlineCheckInAirports();
    // Added by tag only, with no container view, and not put on the back stack.
    ft.add(fragment, "checkin");
    ft.commit();

  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    int index;
    View parentView = inflater.inflate(R.layout.fragment_checkin_search, parent, false);
    ButterKnife.bind(this, parentView);
    ImageView back = parentView.findViewById(R.id.back);
    TextView navigationTitle = parentView.findViewById(R.id.navigation_title);
    back.setVisibility(View.GONE);
    navigationTitle.setText(getString(R.string.Check_in));
    App app = App.getInstance();
    ImageView image = parentView.findViewById(R.id.image);
    // The language code is lowercased first, so "DE" and "de" both map to 1; any other code,
    // including "en", maps to -1.
    switch (app.language.toLowerCase()) {
      case "pl":
        index = 0;
        break;
      case "de":
        index = 1;
        break;
      case "tr":
        index = 2;
        break;
      case "nl":
        index = 3;
        break;
      default:
        index = -1;
        break;
    }
    // Index -1 falls to the default English image; for example, "fr" gives -1 and
    // image_checkin_journey_en.
    switch (index) {
      case 3:
        image.setImageResource(R.drawable.image_checkin_journey_nl);
        break;
      case 1:
        image.setImageResource(R.drawable.image_checkin_journey_de);
        break;
      case 2:
        image.setImageResource(R.drawable.image_checkin_journey_tr);
        break;
      case 0:
        image.setImageResource(R.drawable.image_checkin_journey_pl);
        break;
      default:
        image.setImageResource(R.drawable.image_checkin_journey_en);
        break;
    }
    return parentView;
  }
}
