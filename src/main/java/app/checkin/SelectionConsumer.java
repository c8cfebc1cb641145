/*
 * Consumer that sets or flips one selection flag on each item it receives, with mode choosing the
 * item type.
 */
package app.checkin;

import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;
import com.jalmevel.corendonairlines.ui.activities.services.MealsListActivity;

import java.util.function.Consumer;

public final class SelectionConsumer implements Consumer {
    public final int mode;

    public SelectionConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 takes a CheckInTraveller and sets SendMail to true; the return keeps it from
        // reaching the meal code below.
        switch (this.mode) {
            case 0:         {
                CheckInWithPnrResponse.CheckInTraveller checkInTraveller = (CheckInWithPnrResponse.CheckInTraveller)object;
                object = CheckInFlightsActivity.DEFAULT_INDEX;
                checkInTraveller.SendMail = true;
                return;
            }
            default:
        }
        Meal meal = (Meal)object;
        int group = MealsListActivity.DEFAULT_GROUP;
        // XOR with true flips the flag: false becomes true and true becomes false, so each call
        // toggles the meal.
        meal.selected ^= true;
    }
}
