/*
 * Looks up the required R.id.title view in the given layout and casts it to TextView.
 * findRequiredView throws when the id is absent, and castView throws when the view has another
 * class. unbind does nothing.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class AncillaryBaggageCell$ViewHolder_ViewBinding implements Unbinder {
    public AncillaryBaggageCell$ViewHolder_ViewBinding(
            AncillaryBaggageCell$ViewHolder holder, View view)
    {
        TextView title = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
        throw null;
    }

    @Override
    public void unbind()
    {
    }
}
