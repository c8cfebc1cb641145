/*
 * Handles the outcome of a call-me request for CallAgentFragment: index 0 receives the server's
 * String reply and any other index receives a Throwable. Either branch first dismisses the
 * activity's progress dialog and then shows a result. On a reply equal to Success, ignoring case,
 * it logs an analytics event and builds a bottom dialog whose two buttons each close both that
 * dialog and the fragment.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import functions.ResultConsumer;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;

import dialogbuilder.BottomDialogBuilder;
import logging.AnalyticsLogger;
import utils.DimensionUtils;
import io.reactivex.functions.Consumer;
import alert.BottomDialog;
import base.BaseActivity;
import utils.DialogUtils;

public final class CallAgentResultConsumer implements ResultConsumer {
    public final CallAgentFragment fragment;
    public final BaseActivity loadingDialog;
    public final int index;

    public CallAgentResultConsumer(CallAgentFragment f, final BaseActivity s, final int i) {
        index = i;
        fragment = f;
        loadingDialog = s;
    }

    @Override
    public final void accept(Object responseObj) {
        int localIndex = index;
        final BaseActivity localLoadingDialog = loadingDialog;
        final CallAgentFragment localFragment = fragment;
        switch (localIndex) {
            case 0:
                // The cast means index 0 must be paired with a String result; any other type
                // throws ClassCastException here, before the progress dialog is dismissed.
                String response = (String) responseObj;
                AnalyticsLogger.log(new Object[]{response});
                localLoadingDialog.progressDialog.dismiss();
                // Matching ignores case, so "SUCCESS" or "success" also count; any other text,
                // including an empty reply, falls through to the generic error alert.
                if (response.equalsIgnoreCase("Success")) {
                    final App app = App.getInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "call");
                    app.logEvent("call_me_text_me_click", bundle);
                    Context context = localFragment.requireActivity();
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.fragment_call_agent_success, null);
                    TextView submitButton = dialogView.findViewById(R.id.submit);
                    ImageView closeButton = dialogView.findViewById(R.id.close);

                    BottomDialogBuilder builder = new BottomDialogBuilder(context);
                    builder.setDialogTheme(3);
                    // attach the view
                    builder.setCustomView(dialogView);
                    builder.setDimAmount(DimensionUtils.dpToPx(context, 12));
                    builder.setCancelable(false);
                    BottomDialog dialog = builder.createDialog();
                    // The submit and close buttons get listeners with indices 0 and 1, but both
                    // dismiss this dialog and then the fragment.
                    submitButton.setOnClickListener(new CallAgentDialogClickListener(localFragment, dialog, 0));
                    closeButton.setOnClickListener(new CallAgentDialogClickListener(localFragment, dialog, 1));
                } else {
                    DialogUtils.showAlert(localFragment.requireActivity(),
                            localFragment.getString(R.string.Error),
                            localFragment.getString(R.string.Something_went_wrong_Please_try_again_));
                }


                break;
            default:
                // Any index other than 0 treats the result as a Throwable, hands it to
                // DialogUtils.showError with a null third argument, and logs it only after the
                // alert has been requested.
                Throwable error = (Throwable) responseObj;
                localLoadingDialog.progressDialog.dismiss();
                DialogUtils.showError(localFragment.requireActivity(), error, null);
                AnalyticsLogger.log(new Object[]{error});
        }
    }
}
