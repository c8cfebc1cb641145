/*
 * Keeps the group tab strip in step with the meal list. On each scroll it reads the first visible
 * cell, and when that cell is a meal it scrolls the strip to that meal's group tab and highlights
 * the group.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.model.ancillary.meal.MealListResponse;
import com.jalmevel.corendonairlines.ui.cells.MealCell;

import logging.AnalyticsLogger;

public final class MealsScrollListener extends RecyclerView.OnScrollListener {

    public final MealsListActivity activity;

    public MealsScrollListener(final MealsListActivity activity) {
        this.activity = activity;
    }

    @Override public final void onScrolled(@NonNull final RecyclerView view, final int dx, final int dy) {
        final int groupIndex = activity.layoutManager.findFirstVisibleItemPosition();
        AnalyticsLogger.log(new Object[] {groupIndex});
        // The position is a cell index, not a group index. The intro cell and the group header
        // cells are not MealCell, so they change nothing.
        final var item = activity.recyclerView.getCell(groupIndex);
        if (item instanceof MealCell) {
            final int index = ((MealCell)item).index;
            final var group = (CardView)activity.llGroups.getChildAt(index);
            if (group != null) {
                // Keep the group tab of the first visible meal in view
                activity.scrollView.scrollTo(group.getLeft() - activity.dpSpacing, 0);
                activity.highlightGroup(((MealListResponse.MealGroup)activity.mealGroups.get(index)).OrderNumber);
            }
        }
    }
}
