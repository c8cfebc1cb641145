/*
 * Shows a deposit row: a passenger-count line built from depositAmount, and an amount string that
 * DialogUtils.formatAmount makes from depositText and depositPercent.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import utils.DialogUtils;

import app.bookingdetail.cells.PaidDepositInfoCell;

public class PaidDepositInfoCell$ViewHolder extends BaseViewHolder {


    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.passenger_count)
    TextView passengerCount;


    /**
     * Bind the adapter item and the payloads to this view.
     **/
    @Override
    public final void bind(AdapterItem adapterItem, List payloads) {
        PaidDepositInfoCell paidDepositInfoCell = (PaidDepositInfoCell) adapterItem;
        // The text is built by English string concatenation, not from resources; a depositAmount
        // of 3 gives "for 3 passengers".
        passengerCount.setText("for " + paidDepositInfoCell.depositAmount + " passengers");
        amount.setText(DialogUtils.formatAmount(paidDepositInfoCell.depositText, paidDepositInfoCell.depositPercent));

    }


    /**
     * recycle the view
     **/
    @Override
    public final void unbind(AdapterItem adapterItem) {
        // Only casts the item; both texts are rewritten on every bind, so nothing needs clearing
        // here.
        PaidDepositInfoCell paidDepositInfoCell = (PaidDepositInfoCell) adapterItem;

    }


    /**
     * constructor
     **/
    public PaidDepositInfoCell$ViewHolder(View itemView) {
        super(itemView);

    }


}
