package app.checkin;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;
import com.jalmevel.corendonairlines.ui.activities.checkin.Countries;
import com.jalmevel.corendonairlines.ui.fragments.VouchersFragment;


import events.VoucherSelectedEvent;

import java.util.ArrayList;

/**
 * Mode 0 picks a country from the Countries list; any other mode picks a voucher in the vouchers
 * fragment.
 */
public final class ItemClickHandler
implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object target;

    public ItemClickHandler(int n, Object object) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l2) {
        switch (this.mode) {
            default: {
                VouchersFragment fragment = (VouchersFragment)this.target;
                ArrayList vouchers = fragment.vouchers;
                // Taps on vouchers whose currency is not enabled are ignored.
                if (((VoucherSelection)vouchers.get(n)).CurrencyEnabled) {
                    ke.e_2 bus = ke.e_2.b();
                    VoucherSelection selection = (VoucherSelection)vouchers.get(n);
                    VoucherSelectedEvent event = new VoucherSelectedEvent();
                    event.selection = selection;
                    bus.f(event);
                    // The bottom sheet and its behavior may be null; in that case the event is
                    // still posted but nothing is hidden.
                    z3.b_2 sheet = fragment.bottomSheet;
                    if (sheet == null) break;
                    BottomSheetBehavior behavior = sheet.t.a;
                    if (behavior == null) break;
                    // State 5 is the bottom sheet's hidden state, so the sheet closes after a
                    // pick.
                    behavior.I(5);
                    break;
                }
                break;
            }
            case 0: {
                ((Countries)this.target).selectItem(n);
            }
        }
    }
}
