/*
 * Assigns the title, subtitle and line fields of a TitleSubtitleCell$ViewHolder from the item view
 * on construction, throwing if any id is missing.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class TitleSubtitleCell$ViewHolder_ViewBinding implements Unbinder {
    public TitleSubtitleCell$ViewHolder_ViewBinding(TitleSubtitleCell$ViewHolder holder, View view) {

        holder.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);

        holder.subtitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);

        // line is a plain View, so no castView check is needed, and any view type under R.id.line
        // is accepted.
        holder.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
    }
}
