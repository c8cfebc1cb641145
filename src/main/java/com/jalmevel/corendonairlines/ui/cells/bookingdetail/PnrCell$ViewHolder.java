/*
 * Shows a booking reference with invoice, confirmation and ticket icons, giving each a
 * PnrCellClickListener with index 0, 1 or 2, then hides icons according to the cell's flags. This
 * bind only ever sets visibility to GONE.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import app.bookingdetail.cells.PnrCell;
import app.bookingdetail.cells.PnrCellClickListener;

public class PnrCell$ViewHolder extends BaseViewHolder {


    public static final int viewType = 0;

    @BindView(R.id.pnr)
    TextView pnr;

    @BindView(R.id.buttons)
    RelativeLayout buttons;

    @BindView(R.id.ticket)
    ImageView ticket;

    @BindView(R.id.confirmation)
    ImageView confirmation;

    @BindView(R.id.invoice)
    ImageView invoice;

    /**
     * Bind the adapter item and the payloads to this view.
     **/
    @Override
    public final void bind(AdapterItem adapterItem, List payloads) {
        PnrCell pnrCell = (PnrCell) adapterItem;
        pnr.setText(pnrCell.pnrText);
        invoice.setOnClickListener(new PnrCellClickListener(pnrCell, 0));
        confirmation.setOnClickListener(new PnrCellClickListener(pnrCell, 1));
        ticket.setOnClickListener(new PnrCellClickListener(pnrCell,2));
        if(pnrCell.canPay){
            // canPay replaces the text with the reference followed by the Cancelled string in
            // parentheses, with no space before the bracket.
            pnr.setText(pnrCell.pnrText + "("+pnr.getContext().getString(R.string.Cancelled)+")");
        }
        // With canCancel false, invoice hides when canManage is false, and all three icons hide
        // when canChangeName is true. Separately, canViewDetails hides all three whatever the
        // other flags say. For example, canCancel, canManage, canChangeName and canViewDetails all
        // false leaves ticket and confirmation shown.
        if(!pnrCell.canCancel){
            if(!pnrCell.canManage){
                invoice.setVisibility(View.GONE);
            }
            if(pnrCell.canChangeName){
                ticket.setVisibility(View.GONE);
                invoice.setVisibility(View.GONE);
                confirmation.setVisibility(View.GONE);
            }
        }
        if(pnrCell.canViewDetails){
            invoice.setVisibility(View.GONE);
            ticket.setVisibility(View.GONE);
            confirmation.setVisibility(View.GONE);
        }

    }


    /**
     * recycle the view
     **/
    @Override
    public final void unbind(AdapterItem adapterItem) {
        // Only casts the item; the listeners are replaced on each bind.
        PnrCell pnrCell = (PnrCell) adapterItem;

    }


    /**
     * constructor
     **/
    public PnrCell$ViewHolder(View itemView) {
        super(itemView);

    }


}
