/*
 * Shows a booking reference: bind casts the item to a PnrInfoItem and writes its pnr string into
 * the single text view.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import rows.PnrInfoItem;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PnrCell$ViewHolder extends BaseViewHolder {
    public PnrCell$ViewHolder(View itemView) {
        super(itemView);
    }

    // This field is package-private so that the binding class in this package can assign it by id.
    @BindView(R.id.pnr) TextView pnr;

    @Override
    public final void bind(AdapterItem italic, List payloads) {
        PnrInfoItem item = (PnrInfoItem) italic;

        pnr.setText(item.pnr);

    }

    @Override
    public final void unbind(AdapterItem italic) {
        PnrInfoItem item = (PnrInfoItem) italic;

    }
}
