/*
 * Lets one traveller pick meals for one flight of an ancillary basket and sends the choice to the
 * repository. onCreate binds the views, disables submit and requests the meal list using the
 * basket key, flight sequence and app language; MealsListCallback receives the result.
 * onMealTapped takes a tapped MealCell and its Meal. It updates selected flags inside mealGroups,
 * refreshes the recycler cells and toggles submit. Submit runs cancelMealSelection(true) when the
 * basket already holds a matching meal, otherwise submitMealSelection, while remove runs
 * cancelMealSelection(false). scrollToGroup and highlightGroup keep the recycler position and the
 * bordered group card in step.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.ServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealListResponse;
import com.jalmevel.corendonairlines.model.ancillary.meal.SelectedMeal;
import com.jalmevel.corendonairlines.model.ancillary.meal.SelectedMealForCancel;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;
import com.jalmevel.corendonairlines.ui.cells.MealCell;
import com.jaychang.srv.SimpleRecyclerView;

import base.BaseActivity;
import app.checkin.SelectionConsumer;
import app.handlers.MatchFilter;
import app.handlers.ValueExtractor;

import utils.DimensionUtils;
import app.util.DialogUtils;
import listeners.AddMealCallback;
import listeners.CancelMealCallback;
import listeners.MealSelectionFilter;
import logging.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class MealsListActivity extends AncillarySelectionListActivity {
    public static final int DEFAULT_GROUP = 0;
    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;
    @BindView(R.id.add_for)
    TextView addFor;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.remove)
    Button remove;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.ll_groups)
    LinearLayout llGroups;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    // A raw List of MealListResponse.MealGroup objects, so every read needs a cast. A MealCell's
    // index is used directly as a position in this list.
    public List mealGroups = new ArrayList<>();
    // Pixel size of 16dp once onCreate has run, and 0 before that.
    public int dpSpacing = 0;
    // Cached from the recycler in onCreate, and null before that.
    public LinearLayoutManager layoutManager;

    // Static, so all state comes in through the activity argument. The cell's index picks the
    // group, and that group's TotalQuota caps how many of its meals may be picked.
    public static void onMealTapped(MealsListActivity activity, MealCell cell, Meal meal) {
        int groupIndex = cell.index;
        int quota = ((MealListResponse.MealGroup) activity.mealGroups.get(groupIndex)).TotalQuota;
        // with a quota of one, a new pick replaces the previous one
        if (quota == 1) {
            for (int i = 0; i < ((MealListResponse.MealGroup) activity.mealGroups.get(groupIndex)).Meals.size(); i++) {
                ((MealListResponse.MealGroup) activity.mealGroups.get(groupIndex)).Meals.get(i).selected = false;
            }
        }
        // The remaining steps run only when the count from MealSelectionFilter(meal, 0) is below
        // the quota. Otherwise the tap changes nothing beyond the quota-one clearing above.
        if (((MealListResponse.MealGroup) activity.mealGroups.get(groupIndex)).Meals.stream().filter(new MealSelectionFilter(meal, 0)).count() < quota) {
            activity.mealGroups.stream().filter(new AncillaryFilterPredicate(4))
                    .flatMap(new ValueExtractor(8)).filter(new MealSelectionFilter(meal, 1)).findFirst().ifPresent(new SelectionConsumer(1));
            // The refresh list holds every group's meals back to back in group order, with no
            // group entries between them. It goes to updateCells starting at 1, spanning the
            // recycler's current item count.
            ArrayList list = new ArrayList<>();
            for (MealListResponse.MealGroup group : (List<MealListResponse.MealGroup>) activity.mealGroups) {
                list.addAll(group.Meals);
            }
            SimpleRecyclerView recyclerView = activity.recyclerView;
            int itemCount = recyclerView.getItemCount();
            recyclerView.updateCells(1, itemCount, list);
            // submitting is only possible while at least one meal is selected
            if (activity.mealGroups.stream().filter(new AncillaryFilterPredicate(5))
                    .flatMap(new ValueExtractor(9)).filter(new AncillaryFilterPredicate(6))
                    .count() == 0L) {
                activity.submit.setClickable(false);
                activity.submit.setEnabled(false);
            } else {
                activity.submit.setClickable(true);
                activity.submit.setEnabled(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind must run before any bound
        // field is read; otherwise those fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meals);
        ButterKnife.bind(this);

        addFor.setText(R.string.Add_meal_for);
        DialogUtils.setTravellerName(getApplicationContext(), name, traveller.Title, traveller.fullName());

        App app = BaseActivity.app;
        // When no basket meal passes MatchFilter(3, this), remove is hidden. submit uses the same
        // test to choose between cancelling first and adding directly.
        if (app.sharedState.ancillaryBasket.BasketAncillary.MealList.stream().filter(new MatchFilter(3, this)).count() == 0) {
            remove.setVisibility(View.GONE);
        }
        // Submit starts disabled. onMealTapped enables it again.
        submit.setClickable(false);
        submit.setEnabled(false);
        flight.loadFlight(ancillaryFlight);

        ServiceListRequest request = new ServiceListRequest();
        request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        request.FlightSequence = ancillaryFlight.Sequence;
        request.LanguageCode = app.language;
        // subscribeOn runs the request on the IO scheduler. observeOn delivers the result to
        // MealsListCallback on the main thread, where views may be touched.
        app.getRepository().getMealList(request)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(IoScheduler.scheduler)
                .subscribe(new MealsListCallback(this));
        dpSpacing = DimensionUtils.dpToPx(this, 16);
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new MealsScrollListener(this));
    }

    @OnClick(R.id.remove)
    public void remove() {
        // false is handed to CancelMealCallback as its submit flag.
        cancelMealSelection(false);
    }

    @OnClick(R.id.submit)
    public void submit() {
        // an existing meal selection is cancelled before the new one is added
        if (BaseActivity.app.sharedState.ancillaryBasket.BasketAncillary.MealList.stream().filter(new MatchFilter(3, this)).count() > 0) {
            cancelMealSelection(true);
        } else {
            submitMealSelection();
        }
    }

    public final void submitMealSelection() {

        // The progress dialog is prepared and shown before the request goes out. AddMealCallback
        // receives the response.
        prepareProgressDialog();
        progressDialog.show();
        MealAddRequest request = new MealAddRequest();
        App app = BaseActivity.app;
        request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        ArrayList<SelectedMeal> selection = new ArrayList<>();
        // Every selected meal in every group becomes one SelectedMeal tagged with this flight and
        // traveller. If nothing is selected, an empty MealSelection list is still sent.
        for (MealListResponse.MealGroup group : (List<MealListResponse.MealGroup>) mealGroups) {
            for (Meal meal : group.Meals) {
                if (meal.selected) {
                    SelectedMeal selected = new SelectedMeal();
                    selected.MealKey = meal.MealKey;
                    selected.FlightSequence = ancillaryFlight.Sequence;
                    selected.TravellerSequence = traveller.Sequence;
                    selection.add(selected);
                }
            }
        }
        request.MealSelection = selection;
        app.getRepository().addMeal(request)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(IoScheduler.scheduler)
                .subscribe(new AddMealCallback(this));
    }

    public final void cancelMealSelection(boolean submit) {

        prepareProgressDialog();
        progressDialog.show();
        ArrayList<SelectedMealForCancel> selected = new ArrayList<>();
        // The request carries a single entry holding only the flight and traveller sequences, with
        // no meal keys.
        selected.add(new SelectedMealForCancel(ancillaryFlight.Sequence, traveller.Sequence));
        MealCancelRequest request = new MealCancelRequest();
        App app = BaseActivity.app;
        request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        request.CancelMealSelection = selected;
        // The submit flag is passed to CancelMealCallback unchanged.
        app.getRepository().cancelMeal(request)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(IoScheduler.scheduler)
                .subscribe(new CancelMealCallback(this, submit));
    }

    public final void scrollToGroup(int orderNumber) {
        highlightGroup(orderNumber);
        // every group before the target takes a header row plus its meals
        int position = 1;
        for (int i = 0; i < mealGroups.size(); i++) {
            MealListResponse.MealGroup group = (MealListResponse.MealGroup) mealGroups.get(i);
            if (group.OrderNumber == orderNumber) {
                break;
            }
            position += (group.Meals.size() + 1);
        }
        AnalyticsLogger.logPosition(position);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The layout manager is fetched again and null-checked, so scrolling is skipped when the
        // recycler has none.
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public final void highlightGroup(int orderNumber) {
        int count = llGroups.getChildCount();
        // Every child of llGroups must be a CardView with an int-parsable tag and an R.id.border
        // child. Otherwise the cast, parseInt or setVisibility throws.
        for (int i = 0; i < count; i++) {
            View view = llGroups.getChildAt(i);
            CardView cardView = (CardView) view;
            View borderView = cardView.findViewById(R.id.border);
            // Only cards whose tag equals orderNumber show their border. A number that matches no
            // card hides every border.
            if (Integer.parseInt(cardView.getTag().toString()) == orderNumber) {
                borderView.setVisibility(View.VISIBLE);
            } else {
                borderView.setVisibility(View.GONE);
            }
        }
    }
}
