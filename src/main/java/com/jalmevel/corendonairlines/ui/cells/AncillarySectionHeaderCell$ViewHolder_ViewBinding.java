/*
 * Assigns the header holder's title and subtitle from the row view. A missing id, or a view that
 * is not a TextView, makes Utils throw with the field named in the message.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class AncillarySectionHeaderCell$ViewHolder_ViewBinding implements Unbinder {
    public AncillarySectionHeaderCell$ViewHolder_ViewBinding(
            AncillarySectionHeaderCell$ViewHolder holder, View view)
    {
        holder.title = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
        holder.subtitle = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"),
                R.id.subtitle, "field 'subtitle'", TextView.class);
    }

    /**
     * Empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind()
    {
    }
}
