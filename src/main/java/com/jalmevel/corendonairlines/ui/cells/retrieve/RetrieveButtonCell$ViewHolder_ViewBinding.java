/*
 * Assigns the retrieve row holder's submit field to the Button with the submit id under the row
 * view. The unbind method leaves that field in place.
 */
package com.jalmevel.corendonairlines.ui.cells.retrieve;

import android.view.View;
import android.widget.Button;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class RetrieveButtonCell$ViewHolder_ViewBinding implements Unbinder {
    public RetrieveButtonCell$ViewHolder_ViewBinding(RetrieveButtonCell$ViewHolder target, View view) {
        // The field can be set directly because it has no access modifier and this class is in the
        // holder's package.
        target.submit = (Button) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(view, R.id.submit,
                "field 'submit'"), R.id.submit, "field 'submit'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
