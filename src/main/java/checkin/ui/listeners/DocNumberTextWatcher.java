/*
 * Copies each edit of a form field into both value and display in two places: the cell's own
 * CheckInFormRow and the activity's formRows entry at position. This keeps the two copies the
 * same.
 */
package checkin.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormRowCell;

public final class DocNumberTextWatcher implements TextWatcher {
    public final CheckInFormRowCell check;
    public final int position;

    public DocNumberTextWatcher(CheckInFormRowCell check, int position) {
        this.check = check;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((CheckInFormRow) check.getItem()).value = editable.toString();
        ((CheckInFormRow) check.getItem()).display = editable.toString();
        CheckInFormActivity checkInFormActivity = check.activity;
        // position must still be a valid index into formRows whenever the text changes, or get
        // throws IndexOutOfBoundsException.
        checkInFormActivity.formRows.get(position).value = editable.toString();
        checkInFormActivity.formRows.get(position).display = editable.toString();
    }

    /**
     * Only the final text is used, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {

    }
}
