package com.jalmevel.corendonairlines.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalmevel.corendonairlines.R;

import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.checkin.ItemClickHandler;

import java.util.ArrayList;

/**
 * Shows the voucher basket; vouchers must be set before the view is created, as the adapter reads
 * it right away.
 */
public final class VoucherListFragment extends BottomSheetDialogFragment {
    public ArrayList vouchers;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view to display it on the device.
        View view = inflater.inflate(R.layout.fragment_vouchers, container, false);

        // Set the adapter and the click handler of the voucher list.
        ListView listView = view.findViewById(R.id.listView);
        // A sheet the system recreates (e.g. after rotation) gets no list, so it shows none.
        if (vouchers == null)
            vouchers = new ArrayList();
        listView.setAdapter(new VoucherBasketAdapter(this));
        // Click handling goes to the shared handler, selected by 1.
        listView.setOnItemClickListener(new ItemClickHandler(1, this));

        return view;
    }
}
