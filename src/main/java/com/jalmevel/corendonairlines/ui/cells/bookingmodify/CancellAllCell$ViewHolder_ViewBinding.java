/*
 * Finds the cancel button by id and stores it in the view holder field. findRequiredView and
 * castView raise an error naming the field if the id is absent or the view is not a Button.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingmodify;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class CancellAllCell$ViewHolder_ViewBinding implements Unbinder {
    public CancellAllCell$ViewHolder_ViewBinding(CancellAllCell$ViewHolder cancellAllCell$ViewHolder, View view) {
        cancellAllCell$ViewHolder.cancel = (Button) Utils.castView(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
