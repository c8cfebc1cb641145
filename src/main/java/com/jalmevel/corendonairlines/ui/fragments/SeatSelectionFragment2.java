/*
 * Bottom sheet that lays out seat category legend cells two per row in a flexbox RecyclerView.
 * onCreateView computes the cell width from the screen, prepends four legend entries to the
 * categories list the caller filled beforehand, and hands the fragment to SeatOptionsAdapter,
 * which reads these public fields while binding.
 */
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

public final class SeatSelectionFragment2 extends BottomSheetDialogFragment {
    public static final int DEFAULT_STATE = 0;
    private static final int SECTIONS_PER_ROW = 2;

    /**
     * Raw list of SeatConfigurationPriceCategory items set by the caller before the view is
     * created; onCreateView inserts into this very list, not into a copy.
     */
    public ArrayList categories;
    public int cellWidth;
    /**
     * Read by the adapter to hide the second price of undiscounted rows as INVISIBLE rather than
     * GONE.
     */
    public boolean dimUnavailable;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int screenWidth = requireContext().getResources().getDisplayMetrics().widthPixels;
        // Subtract the margin of the RecyclerView
        screenWidth -= DimensionUtils.dpToPx(requireContext(), 25) * 2;
        // Subtract the space between the cells
        screenWidth -= DimensionUtils.dpToPx(requireContext(), 10);

        // Example: with 150 px of margins and 30 px of gap taken from a 1080 px screen, 900 px
        // remain, giving 450 px per cell; integer division drops an odd pixel.
        cellWidth = screenWidth / SECTIONS_PER_ROW;

        // Each add goes to index 0, so the final order is reversed: Not available, Exit, Selected,
        // Double seats, then the caller's categories; these four fill the adapter's header
        // positions 0 to 3.
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(getString(R.string.Double_seats), "ic_double"));
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(getString(R.string.Selected), "ic_ca"));
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(getString(R.string.Exit), "ic_exit_left"));
        categories.add(0, new SeatListResponse.SeatConfigurationPriceCategory(getString(R.string.Not_available), "ic_na"));

        View parentView = inflater.inflate(R.layout.seating_options, container, false);
        RecyclerView categoriesView = parentView.findViewById(R.id.recycler_view);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(2);
        layoutManager.setAlignItems(2);
        categoriesView.setLayoutManager(layoutManager);
        SeatOptionsAdapter adapter = new SeatOptionsAdapter(this);
        categoriesView.setAdapter(adapter);

        // Add divider to recycler view.
        androidx.recyclerview.widget.DividerItemDecoration verticalItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), 1);
        Drawable seatDivider = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.seat_divider);
        verticalItemDecoration.setDrawable(seatDivider);
        categoriesView.addItemDecoration(verticalItemDecoration);

        androidx.recyclerview.widget.DividerItemDecoration horizontalItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), 0);
        seatDivider = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.seat_divider);
        horizontalItemDecoration.setDrawable(seatDivider);
        categoriesView.addItemDecoration(horizontalItemDecoration);

        return parentView;
    }
}
