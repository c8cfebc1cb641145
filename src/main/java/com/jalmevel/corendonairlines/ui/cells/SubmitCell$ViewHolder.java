/*
 * Shows a ButtonRow as a submit row in an adapter list: bind copies its title and subtitle into
 * text views and sets the submit container's opacity from its enabled flag.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.BaseViewHolder;
import adapter.AdapterItem;
import app.cells.ButtonRow;

public class SubmitCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.submit)
    RelativeLayout submit;

    public SubmitCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payloads) {
        ButtonRow buttonRow = (ButtonRow) item;

        title.setText(buttonRow.title);
        subtitle.setText(buttonRow.subtitle);

        // Opacity is set in both branches so a recycled row never keeps the previous item's
        // dimming. Disabled rows draw at 0.5.
        if (buttonRow.enabled)
            submit.setAlpha(1f);
        else
            submit.setAlpha(.5f);
    }

    @Override
    public final void unbind(AdapterItem item) {
        ButtonRow buttonRow = (ButtonRow) item;
    }
}
