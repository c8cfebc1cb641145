package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;

import androidx.appcompat.app.AlertDialog;

import checkin.ui.listeners.DocNumberTextWatcher;

import app.ui.clicks.PositionClickListener;

import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.Countries;
import com.jalmevel.corendonairlines.ui.activities.checkin.PossibleValueDialogListener;
import com.jalmevel.corendonairlines.ui.fragments.DatePickerFragment;

import java.util.ArrayList;
import java.util.Date;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

/**
 * One field of the traveller document form. The item is a CheckInFormRow and the owning activity
 * is fixed at construction.
 */
public class CheckInFormRowCell extends SimpleCell {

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
    public void onBindViewHolder(SimpleViewHolder holder, int position, Context context, Object payload) {
        CheckInFormRowCell$ViewHolder cellHolder = (CheckInFormRowCell$ViewHolder) holder;
        CheckInFormRow row = (CheckInFormRow) getItem();

        // set title
        cellHolder.title.setText(row.api.FlightApisItemName);

        // The code is matched without regard to case. Only "docnumber" gets free text input; every
        // other field opens a picker.
        if (row.api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("docnumber")) {

            // INVISIBLE rather than GONE keeps both views taking up space, so the row height stays
            // the same in either mode.
            cellHolder.valueTextView.setVisibility(View.INVISIBLE);
            cellHolder.valueEditText.setVisibility(View.VISIBLE);

            // The null check is made on value, but the text shown is display.
            if (row.value == null)
                cellHolder.valueEditText.setText("");
            else
                cellHolder.valueEditText.setText(row.display);

            // A new watcher is added on every bind, and earlier ones on the same recycled EditText
            // are never removed.
            cellHolder.valueEditText.addTextChangedListener(new DocNumberTextWatcher(this, position));

        } else {

            cellHolder.valueTextView.setVisibility(View.VISIBLE);
            cellHolder.valueEditText.setVisibility(View.INVISIBLE);

            if (row.value == null)
                cellHolder.valueTextView.setText(context.getString(R.string.Please_select));
            else
                cellHolder.valueTextView.setText(row.display);

            // Click kind 1 in PositionClickListener carries the row so the picker can fill it in.
            cellHolder.valueTextView.setOnClickListener(new PositionClickListener(position, 1, this, row));

        }

    }

    /**
     * The item code decides the picker: "doctype" shows a list dialog, "docexpdate" a date
     * picker, and "nat" or "issuecountry" the country screen. Any other code does nothing.
     */
    public void openValuePicker(CheckInFormRow data, int position) {
        CheckInWithPnrResponse.CheckInApi api = data.api;
        if (api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("doctype")) {
            ArrayList<CheckInWithPnrResponse.PossibleValue> items = api.PossibleValues;
            // Labels keep the PossibleValues order, so the listener, given the same list, can map
            // a chosen index back to its value.
            String[] docTypes = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                docTypes[i] = items.get(i).ItemName;
            }
            PossibleValueDialogListener dialogListener = new PossibleValueDialogListener(activity, items, position);
            new AlertDialog.Builder(activity).setTitle("").setItems(docTypes, dialogListener).create().show();
        } else if (api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("docexpdate")) {
            // The activity keeps the tapped row index, and it is set before the picker opens.
            activity.currentRowIndex = position;
            activity.hideKeyboard();
            // The date picker starts at the selected flight's departure time.
            Date selectedDate = activity.selectedFlight.DepartureTime.toDate();
            DatePickerFragment dialogFragment = new DatePickerFragment(selectedDate, null, null);
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "DatePickerDialog").commit();
        } else if (api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("nat") || api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("issuecountry")) {
            // The row index is recorded before the country screen starts, as in the date branch.
            activity.currentRowIndex = position;
            Intent intent = new Intent(activity, Countries.class);
            intent.putExtra("title", api.FlightApisItemName);
            intent.putExtra("items", api.PossibleValues);
            activity.startActivity(intent);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInFormRowCell$ViewHolder holder = new CheckInFormRowCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_form_row;
    }

}
