/*
 * Adapter holder that renders a CurrencyItem: the currency's name, symbol and display text, plus a
 * highlight background when the item is selected.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import items.CurrencyItem;

public class CurrencyCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.symbol)
    TextView symbol;
    @BindView(R.id.show_text)
    TextView showText;

    public CurrencyCell$ViewHolder(View view)
    {
        super(view);
    }

    @Override
    public final void bind(AdapterItem _item, List list)
    {
        // The item must be a CurrencyItem; any other AdapterItem makes this cast throw.
        CurrencyItem item = (CurrencyItem) _item;
        Context context = this.name.getContext();
        this.name.setText(item.currency.name);
        this.symbol.setText(item.currency.symbol);
        this.showText.setText(item.currency.showText);
        // Both branches set the background because a holder can be bound again to another item.
        // Without the null reset, a holder last bound as selected would keep the highlight when it
        // shows an unselected currency.
        if (item.selected) {
            this.container.setBackground(
                    context.getResources().getDrawable(R.drawable.shape_currency_selected_background));
        } else {
            this.container.setBackground(null);
        }
    }

    @Override
    public final void unbind(AdapterItem adapterItem)
    {
        CurrencyItem item = (CurrencyItem) adapterItem;
    }
}
