/*
 * Assigns the currency holder's container, name, symbol and showText views from the row view. Each
 * lookup goes through findRequiredView, which throws and names the field when the id is missing.
 * It then goes through castView, which throws when the view has another class.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class CurrencyCell$ViewHolder_ViewBinding implements Unbinder {
    public CurrencyCell$ViewHolder_ViewBinding(CurrencyCell$ViewHolder holder,
            View view)
    {
        holder.container = (RelativeLayout) Utils.castView(
                Utils.findRequiredView(view, R.id.container, "field 'container'"),
                R.id.container, "field 'container'", RelativeLayout.class);
        holder.name = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.name, "field 'name'"),
                R.id.name, "field 'name'", TextView.class);
        holder.symbol = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.symbol, "field 'symbol'"),
                R.id.symbol, "field 'symbol'", TextView.class);
        // The field showText is read from R.id.show_text; this is the one binding here where field
        // and id names differ.
        holder.showText = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.show_text, "field 'showText'"),
                R.id.show_text, "field 'showText'", TextView.class);
    }

    /**
     * Empty; the holder keeps its views after unbinding.
     */
    @Override
    public void unbind()
    {
    }
}
