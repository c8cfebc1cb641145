/*
 * Handles two clicks on a boarding-pass cell for one traveller, chosen by action. Action 0 opens
 * an email popup fragment that carries the traveller's check-in key and the cell's flight index.
 * Any other action shows a progress dialog and requests the boarding pass HTML for that key. The
 * result arrives on the main thread in a CheckInCallback with code 2.
 */
package checkin.ui.listeners;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;


import android.os.Bundle;
import android.view.View;

import base.BaseActivity;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInCallback;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInBoardingPassCell;
import com.jalmevel.corendonairlines.ui.fragments.EmailPopupFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class EmailClickListener implements View.OnClickListener {

    public final int action;
    public final CheckInBoardingPassCell cell;
    public final CheckInWithPnrResponse.CheckInTraveller traveller;

    public EmailClickListener(CheckInBoardingPassCell cell, CheckInWithPnrResponse.CheckInTraveller traveller, int action) {
        this.action = action;
        this.cell = cell;
        this.traveller = traveller;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                String travellerCheckinKey = traveller.TravellerCheckinKey;
                FragmentManager fragmentManager = cell.activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment fragment = new EmailPopupFragment();
                Bundle bundle = new Bundle();
                bundle.putString("travellerCheckinKey", travellerCheckinKey);
                bundle.putInt("flightIndex", cell.index);
                fragment.setArguments(bundle);
                // The fragment is added without a container view, under the tag emailView.
                transaction.add(fragment, "emailView");
                transaction.commit();
                return;
            }
            default: {
                String travellerCheckinKey = traveller.TravellerCheckinKey;
                BaseActivity activity = cell.activity;
                // The dialog is prepared before show is called, so that progressDialog exists when
                // it is shown.
                activity.prepareProgressDialog();
                activity.progressDialog.show();
                // subscribeOn runs the request on the io scheduler and observeOn delivers its
                // result on the main thread. The order of these two calls in the chain does not
                // change which thread each one controls.
                BaseActivity.app.getRepository().getBoardingPassHtml(travellerCheckinKey)
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribeOn(IoScheduler.DEFAULT)
                        .subscribe(new CheckInCallback(activity, 2));
                return;
            }
        }
    }

}
