/*
 * Adapter holder that shows a HeaderItem's text in its bound title view.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import items.HeaderItem;

public class CLheaderCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;

    @Override
    public final void bind(AdapterItem adapterItem, List list)
    {
        // The item must be a HeaderItem or the cast throws ClassCastException; the list argument
        // is not read.
        this.title.setText(((HeaderItem) adapterItem).text);
    }

    @Override
    public final void unbind(AdapterItem adapterItem)
    {
        // Only the cast happens here; no view state is reset.
        HeaderItem item = (HeaderItem) adapterItem;
    }

    public CLheaderCell$ViewHolder(View view)
    {
        super(view);
    }
}
