/*
 * Applies a choice from a list dialog to one row of the check-in form. The tapped position picks a
 * possible value, whose ItemValue and ItemName are written into the form row at rowPosition, and
 * the matching recycler cell is then refreshed.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.content.DialogInterface;

import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;

import java.util.ArrayList;

public final class PossibleValueDialogListener implements DialogInterface.OnClickListener {

    private final CheckInFormActivity activity;
    private final ArrayList<CheckInWithPnrResponse.PossibleValue> possibleValues;
    private final int rowPosition;

    public PossibleValueDialogListener(CheckInFormActivity activity, ArrayList<CheckInWithPnrResponse.PossibleValue> possibleValues, int rowPosition) {
        this.activity = activity;
        this.possibleValues = possibleValues;
        this.rowPosition = rowPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckInFormActivity instance = activity;
        // which indexes possibleValues directly, so the dialog items must follow the same order.
        // For example, tapping the third item uses element 2.
        CheckInWithPnrResponse.PossibleValue value = possibleValues.get(which);
        int index = rowPosition;
        java.util.List<CheckInFormRow> forms = this.activity.formRows;
        CheckInFormRow form = forms.get(index);
        form.value = value.ItemValue;
        form.display = value.ItemName;
        // rowPosition serves as both the list index and the cell position, which relies on
        // formRows and the cells staying aligned.
        instance.recyclerView.updateCell(index, instance.formRows.get(index));
    }
}
