/*
 * Builds the meal menu from the first flight of a MealListResponse. The groups are sorted and
 * stored on the activity, and each becomes a tab card in llGroups plus a header cell in the
 * recycler view, followed by one MealCell per meal. Each MealCell keeps its group's index, which
 * is also the tab's child position in llGroups, so scroll handling can map a meal back to its tab.
 * Once the list is built, it scrolls to the first group.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealListResponse;
import com.jalmevel.corendonairlines.ui.activities.searchflight.BaggageWeightFunction;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AirportMatchFilter;
import com.jalmevel.corendonairlines.ui.cells.MealCell;
import com.jalmevel.corendonairlines.ui.cells.MultiTypeCell;
import com.jalmevel.corendonairlines.ui.cells.srv.TextCell;

import java.util.Comparator;
import java.util.stream.Collectors;

import api.ApiCallback;
import base.BaseActivity;
import calendar.CalendarScrollListener;
import utils.DimensionUtils;

public final class MealsListCallback extends ApiCallback {

    public final MealsListActivity activity;

    public MealsListCallback(final MealsListActivity activity) {
        this.activity = activity;
    }

    @Override public final void hideSpinner() {
        activity.spinner.setVisibility(View.GONE);
    }

    @Override public final void onSuccess(final Object data) {
        // Groups are ordered by the int key that BaggageWeightFunction(4) returns for each group.
        final var groups = ((MealListResponse)data).Flights.get(0).Groups
                .stream()
                .sorted(Comparator.comparingInt(new BaggageWeightFunction(4)))
                .collect(Collectors.toList());
        activity.mealGroups = (java.util.List) groups;
        var introItem = new SimpleItem();
        introItem.title = "Take a look at our menu for delicious options and pick one to have an inflight feast.";
        var introCell = new TextCell(introItem);
        activity.recyclerView.addCell(introCell);
        final int spacing = DimensionUtils.dpToPx(activity, 16);
        final int width = DimensionUtils.dpToPx(activity, 180);
        final int height = DimensionUtils.dpToPx(activity, 40);
        final var inflater = LayoutInflater.from(activity);
        // One LayoutParams of 180 by 40 dp with a 16 dp right margin is shared by every tab.
        final var params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(0, 0, spacing, 0);
        // groupCount advances with index, so it always equals the group's position in mealGroups
        // and in llGroups.
        for (int index = 0, groupCount = 0; index < activity.mealGroups.size(); index++, groupCount++) {
            final var group = (MealListResponse.MealGroup)activity.mealGroups.get(index);
            final var view = (CardView)inflater.inflate(R.layout.view_group, null);
            view.setTag(group.OrderNumber);
            view.setLayoutParams(params);
            TextView title = view.findViewById(R.id.title);
            title.setText(group.Name);
            // Each tab is tagged and linked by the group's OrderNumber, not by its index.
            view.setOnClickListener(v -> activity.scrollToGroup(group.OrderNumber));
            activity.llGroups.addView(view);
            var groupItem = new SimpleItem();
            groupItem.title = group.Name;
            groupItem.subtitle = "";
            var groupCell = new MultiTypeCell(0, groupItem);
            activity.recyclerView.addCell(groupCell);
            for (final Meal meal : group.Meals) {
                final String mealKey = meal.MealKey;
                // A meal shows as selected when any MealList entry in the shared ancillary basket
                // passes AirportMatchFilter for this meal's key.
                meal.selected = BaseActivity.app.sharedState.ancillaryBasket.BasketAncillary.MealList
                        .stream()
                        .filter(new AirportMatchFilter(1, activity, mealKey))
                        .count() > 0;
                final var mealCell = new MealCell(meal);
                mealCell.index = groupCount;
                // Cell clicks go to a CalendarScrollListener given the activity, 9 and the cell
                // itself.
                mealCell.setOnCellClickListener(new CalendarScrollListener(activity, 9, mealCell));
                activity.recyclerView.addCell(mealCell);
            }
        }
        // Skipped when there are no groups, since get(0) would throw.
        if (activity.mealGroups.size() > 0) {
            activity.scrollToGroup(((MealListResponse.MealGroup)activity.mealGroups.get(0)).OrderNumber);
        }
    }

    @Override public final void onError(final Throwable throwable) {
        activity.showError(throwable);
        activity.spinner.setVisibility(View.GONE);
    }
}
