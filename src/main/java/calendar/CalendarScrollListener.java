/*
 * Callback object whose role depends on how it is used: as an Rx Consumer it starts the finance
 * request, and as a cell click listener it handles meal or special-service taps by kind. target
 * and extra hold the screen or cell and the extra object each role needs and are cast on use, so a
 * mismatched combination throws ClassCastException. accept never looks at kind.
 */
package calendar;

import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.ui.activities.services.MealsListActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.ui.activities.services.SpecialServiceListActivity;
import com.jalmevel.corendonairlines.ui.cells.AncillaryServiceCell;
import com.jalmevel.corendonairlines.ui.cells.AncillarySpecialServiceGroupCell$ViewHolder;
import com.jalmevel.corendonairlines.ui.cells.MealCell;
import com.jaychang.srv.SimpleCell;

import io.reactivex.functions.Consumer;

/**
 * One class for three roles of the services screens, chosen by kind:
 * 9 a tapped meal cell (the meal screen applies it within its group's quota),
 * 10 the voucher was taken off the basket, so the finance request for the basket detail goes out,
 * 11 a service tapped inside a special-service group (its selection is toggled on the list screen).
 */
public final class CalendarScrollListener implements Consumer, SimpleCell.OnCellClickListener {
    public final Object target;
    public final int kind;
    /**
     * The MealCell for kind 9, the BasketDetail for kind 10, the group cell's view holder for kind
     * 11.
     */
    public final Object extra;

    public CalendarScrollListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    /** Kind 10: the voucher removal answered; the finance step runs with the kept basket detail. */
    @Override
    public final void accept(Object result) {
        // The result value is not read; only its arrival triggers the request.
        ServicesActivity activity = (ServicesActivity) target;
        activity.submitFinanceRequest((BasketDetail) extra);
    }

    @Override
    public final void onCellClicked(Object item) {
        // Only 9 is tested; any other kind runs the special-service branch.
        switch (kind) {
            case 9: {
                // Static screen method that gets the screen, the meal's cell and the tapped meal.
                MealsListActivity.onMealTapped((MealsListActivity) target, (MealCell) extra, (Meal) item);
                break;
            }
            default: {
                // Kind 11: target is the group cell; its context is the list screen.
                AncillaryServiceCell groupCell = (AncillaryServiceCell) target;
                SpecialServiceListActivity activity = (SpecialServiceListActivity) groupCell._context;
                SpecialService service = (SpecialService) item;
                // Toggled on the tapped object itself, so the model keeps the new state.
                service.selected = !service.selected;
                // The selection is kept by code, the same way the list marks services selected.
                activity.selectedServices.removeIf(s -> s.Code.equalsIgnoreCase(service.Code));
                if (service.selected) {
                    activity.selectedServices.add(service);
                }
                // Redraws the group's rows through its holder so the toggled state shows.
                groupCell.refreshItems((AncillarySpecialServiceGroupCell$ViewHolder) extra);
                // Runs last so the submit state sees the updated list.
                activity.updateSubmitState();
                break;
            }
        }
    }
}
