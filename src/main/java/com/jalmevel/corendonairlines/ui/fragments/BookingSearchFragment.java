/*
 * Screen for finding an existing booking. It inflates the search layout, hides the back button and
 * sets the bar title. On submit it passes the trimmed booking reference and surname to
 * BookingDetailActivity. Each resume records a page-view analytics event.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import io.reactivex.disposables.CompositeDisposable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;

import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.views.CustomEditText;
import com.useinsider.insider.Insider;


public class BookingSearchFragment extends AppBaseFragment
{
    @BindView(R.id.pnr)
    CustomEditText PNR;
    @BindView(R.id.surname)
    CustomEditText Surname;

    /**
     * onDestroy clears this and sets it to null, so nothing may use it after that point.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(com.jalmevel.corendonairlines.R.layout.fragment_booking_search, container, false);
        ButterKnife.bind(this, rootView);

        final ImageView back = rootView.findViewById(R.id.back);
        final TextView title = rootView.findViewById(R.id.navigation_title);
        back.setVisibility(View.GONE);
        title.setText(getString(R.string.My_Trips));

        return rootView;
    }

    @Override public void onResume()
    {
        super.onResume();

        // This fires on every resume, not only on first creation, so each return to the screen
        // counts again.
        Insider.Instance.tagEvent("my_trips_page_view").build();

    }

    @Override public void onDestroy()
    {
        super.onDestroy();

        subscriptions.clear();
        subscriptions = null;
    }

    @OnClick(R.id.submit)
    public void onSubmit()
    {
        // Because of the trim, input made only of spaces counts as empty.
        final String pnr = PNR.getText().trim();
        final String surname = Surname.getText().trim();

        // If either value is missing, the method does nothing and shows no error.
        if (pnr.length() == 0 || surname.length() == 0)
            return;

        ((MainActivity) requireActivity()).hideKeyboard();

        // The checkBalance flag goes out as true, alongside the two search values under the keys
        // pnr and surname.
        Intent intent = new Intent(requireActivity(), BookingDetailActivity.class);
        intent.putExtra("pnr", pnr);
        intent.putExtra("surname", surname);
        intent.putExtra("checkBalance", true);
        startActivity(intent);
    }
}
