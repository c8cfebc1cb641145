package com.jalmevel.corendonairlines.ui.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse;

import utils.DimensionUtils;

import java.util.ArrayList;

/**
 * Seat legend and price sheet shown in two columns of equal fixed width.
 */
public final class SeatSelectionFragment2 extends BottomSheetDialogFragment {
    public static final int DEFAULT_STATE = 0;
    private static final int SECTIONS_PER_ROW = 2;

    public ArrayList categories;
    public int cellWidth;
    public boolean dimUnavailable;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int screenWidth = k().getResources().getDisplayMetrics().widthPixels;
        // Subtract the margin of the RecyclerView
        screenWidth -= DimensionUtils.dpToPx(k(), 25) * 2;
        // Subtract the space between the cells
        screenWidth -= DimensionUtils.dpToPx(k(), 10);

        // Integer division drops an odd leftover pixel.
        cellWidth = screenWidth / SECTIONS_PER_ROW;

        // Each entry goes in at index 0, so they end up in reverse order: Not available, Exit,
        // Selected, Double seats. The adapter treats these first four as headers. Calling this
        // again adds them a second time.
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(p(R.string.Double_seats), "ic_double"));
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(p(R.string.Selected), "ic_ca"));
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(p(R.string.Exit), "ic_exit_left"));
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(p(R.string.Not_available), "ic_na"));

        View parentView = inflater.inflate(R.layout.seating_options, container, false);
        RecyclerView categoriesView = parentView.findViewById(R.id.recycler_view);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(k());
        layoutManager.c1(0);
        // Assigns the field directly and asks for a new layout only when the value really changes.
        if (layoutManager.r != 2) {
            layoutManager.r = 2;
            layoutManager.s0();
        }
        layoutManager.b1(2);
        categoriesView.setLayoutManager(layoutManager);
        SeatOptionsAdapter adapter = new SeatOptionsAdapter(this);
        categoriesView.setAdapter(adapter);

        // Add divider to recycler view.
        androidx.recyclerview.widget.l_2 verticalItemDecoration = new androidx.recyclerview.widget.l_2(k(), 1);
        Drawable seatDivider = a0.c_2.b(k(), R.drawable.seat_divider);
        verticalItemDecoration.d(seatDivider);
        categoriesView.g(verticalItemDecoration);

        androidx.recyclerview.widget.l_2 horizontalItemDecoration = new androidx.recyclerview.widget.l_2(k(), 0);
        seatDivider = a0.c_2.b(k(), R.drawable.seat_divider);
        horizontalItemDecoration.d(seatDivider);
        categoriesView.g(horizontalItemDecoration);

        return parentView;
    }
}
