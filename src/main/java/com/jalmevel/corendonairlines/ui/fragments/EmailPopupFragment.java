package com.jalmevel.corendonairlines.ui.fragments;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import android.util.Patterns;

import androidx.fragment.app.DialogFragment;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.checkin.SendBoardingPassEmailRequest;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import base.BaseActivity;
import io.reactivex.schedulers.Schedulers;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CustomEditText;

/**
 * Bottom-sheet popup for e-mailing a boarding pass. It expects the "travellerCheckinKey" and
 * "flightIndex" arguments to be set before the view is created.
 */
public class EmailPopupFragment extends AppBottomSheetFragment
{
    /**
     * Traveller key.
     */
    public String travellerKey;
    /**
     * Flight index.
     */
    public int flightIndex;

    /**
     * Result view.
     */
    public LinearLayout resultView;
    /**
     * Email input.
     */
    public CustomEditText emailInput;
    /**
     * Spinner.
     */
    public ProgressBar spinner;
    /**
     * Submit button.
     */
    public Button submitButton;

    /**
     * Registers the back-key listener on the dialog.
     */
    @Override
    public final void onStart()
    {
        // The key listener is set in onStart because the dialog exists by then.
        super.onStart();
        getDialog().setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Called when a fragment's Dialog is initially created.
     * @param savedInstanceState is the saved instance state.
     * @return the dialog.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps cannot cancel the dialog, and the decor view consumes touches, so the sheet
        // stays open while the user types or a send runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setOnTouchListener(new ConsumeTouchListener());
        return dialog;
    }

    /**
     * Indicates if the e-mail is being sent.
     */
    public boolean sending;

    /**
     * Creates the view of the fragment.
     * @param inflater is the view inflater.
     * @param container is the view container.
     * @return the view of the fragment.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The arguments must be non-null, or this dereference throws. A missing flightIndex falls
        // back to 0.
        final BaseBundle arguments = getArguments();
        travellerKey = arguments.getString("travellerCheckinKey");
        flightIndex = arguments.getInt("flightIndex", 0);
        
        final View v = inflater.inflate(R.layout.popup_email_view, container, false);
        resultView = v.findViewById(R.id.result);
        emailInput = v.findViewById(R.id.email);
        spinner = v.findViewById(R.id.spinner);
        submitButton = v.findViewById(R.id.submit);

        // Only the input and submit controls start visible; the result view and spinner are
        // revealed by the send flow.
        resultView.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);

        final Button submitButton = v.findViewById(R.id.submit);
        // The click listener receives this fragment so it can read the input and toggle the views
        // above.
        submitButton.setOnClickListener(view -> sendEmail());
        return v;
    }

    public final CompositeDisposable requests = new CompositeDisposable();

    /**
     * Sends the boarding pass to the address typed in. While it is sent the spinner replaces the
     * button and back is ignored; SendEmailResultHandler takes the answer (0) or the failure (1).
     */
    public void sendEmail()
    {
        final String email = emailInput.getText().trim();
        if (sending) return;
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            emailInput.errorText.setVisibility(View.VISIBLE);
            return;
        }
        emailInput.errorText.setVisibility(View.GONE);
        sending = true;
        spinner.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        final BaseActivity activity = (BaseActivity) requireActivity();
        activity.prepareProgressDialog();
        activity.progressDialog.show();
        final SendBoardingPassEmailRequest request = new SendBoardingPassEmailRequest();
        request.email = email;
        request.key = travellerKey;
        final LambdaObserver observer = new LambdaObserver(new SendEmailResultHandler(this, activity, 0), new SendEmailResultHandler(this, activity, 1),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Relative to the API base URL setting.
        App.getInstance().getRepository().sendBoardingPassEmail("api/checkin/sendboardingpass", request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        requests.add(observer);
    }

    @Override
    public final void onDestroyView() { requests.clear(); super.onDestroyView();}

    /**
     * Called when the fragment is created.
     * @param savedInstanceState is the saved instance state.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }
}
