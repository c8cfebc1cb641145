/*
 * Binds one APIS form field row from a CheckInFormRow. The item's api supplies the title and field
 * code, value tells whether an answer exists, and display is the text shown. A doc-number field is
 * edited inline in an EditText with a DocNumberTextWatcher. Every other field shows a TextView
 * whose click goes to a PositionClickListener carrying the position and row. The activity is fixed
 * at construction.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;


import checkin.ui.listeners.DocNumberTextWatcher;

import app.ui.clicks.PositionClickListener;



import com.jaychang.srv.SimpleCell;

public class CheckInFormRowCell extends SimpleCell<Object, CellViewHolder> {

    // Activity
    public final CheckInFormActivity activity;

    public CheckInFormRowCell(CheckInFormRow item, CheckInFormActivity activity) {
        super(item);
        this.activity = activity;
    }

    @Override
    public long getItemId() {
        return super.getItemId();
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        CheckInFormRowCell$ViewHolder cellHolder = (CheckInFormRowCell$ViewHolder) holder;
        CheckInFormRow row = (CheckInFormRow) getItem();

        // set title
        cellHolder.title.setText(row.api.FlightApisItemName);

        // The comparison ignores case, so DocNumber or DOCNUMBER also selects the inline editor.
        if (row.api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("docnumber")) {

            // INVISIBLE rather than GONE keeps the hidden view's space, so the row layout is the
            // same in both modes.
            cellHolder.valueTextView.setVisibility(View.INVISIBLE);
            cellHolder.valueEditText.setVisibility(View.VISIBLE);

            // The null check is on value, but the text shown is display. With no value, the field
            // starts empty.
            if (row.value == null)
                cellHolder.valueEditText.setText("");
            else
                cellHolder.valueEditText.setText(row.display);

            cellHolder.valueEditText.addTextChangedListener(new DocNumberTextWatcher(this, position));

        } else {

            cellHolder.valueTextView.setVisibility(View.VISIBLE);
            cellHolder.valueEditText.setVisibility(View.INVISIBLE);

            // With no value, the user sees the Please select prompt instead of a blank field.
            if (row.value == null)
                cellHolder.valueTextView.setText(context.getString(R.string.Please_select));
            else
                cellHolder.valueTextView.setText(row.display);

            cellHolder.valueTextView.setOnClickListener(new PositionClickListener(position, 1, this, row));

        }

    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInFormRowCell$ViewHolder holder = new CheckInFormRowCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_form_row;
    }

}
