/*
 * Handles taps in two lists, with mode choosing both the action and the type of target. Mode 0
 * treats target as the Countries activity, posts the tapped PossibleValue in a PossibleValueEvent
 * and finishes the activity. Any other mode treats target as a VoucherListFragment; for a voucher
 * with CurrencyEnabled it posts a VoucherSelectedEvent and closes the list.
 */
package app.checkin;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;
import com.jalmevel.corendonairlines.ui.activities.checkin.Countries;
import com.jalmevel.corendonairlines.ui.fragments.VoucherListFragment;


import app.state.VoucherSelectedEvent;
import events.PossibleValueEvent;

import java.util.ArrayList;

public final class ItemClickHandler
implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * Its type must match mode, since each branch casts it without a check.
     */
    public final Object target;

    public ItemClickHandler(int n, Object object) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l2) {
        switch (this.mode) {
            default: {
                VoucherListFragment fragment = (VoucherListFragment)this.target;
                ArrayList vouchers = fragment.vouchers;
                // A voucher without CurrencyEnabled ignores the tap and leaves the list open.
                if (((VoucherSelection)vouchers.get(n)).CurrencyEnabled) {
                    VoucherSelection selection = (VoucherSelection)vouchers.get(n);
                    VoucherSelectedEvent event = new VoucherSelectedEvent();
                    event.voucher = selection;
                    EventBus.getDefault().post(event);
                    // The sheet holding the list closes after a pick.
                    Fragment sheet = fragment.getParentFragment();
                    // When the fragment sits inside a dialog fragment, the outer one is dismissed,
                    // which also removes the list; otherwise the list dismisses itself.
                    if (sheet instanceof DialogFragment) {
                        ((DialogFragment) sheet).dismiss();
                    } else {
                        fragment.dismiss();
                    }
                    break;
                }
                break;
            }
            case 0: {
                Countries countries = (Countries)this.target;
                int selection = Countries.NO_SELECTION;
                EventBus bus = EventBus.getDefault();
                // Position n indexes countryItems directly, matching the order in which
                // CountryListAdapter shows them.
                CheckInWithPnrResponse.PossibleValue value = (CheckInWithPnrResponse.PossibleValue)countries.countryItems.get(n);
                PossibleValueEvent event = new PossibleValueEvent();
                event.value = value;
                bus.post(event);
                countries.finish();
            }
        }
    }
}
