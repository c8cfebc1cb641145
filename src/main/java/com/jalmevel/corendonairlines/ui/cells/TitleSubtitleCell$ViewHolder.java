/*
 * Shows a HeaderRow in an adapter row: a null title or subtitle hides its view, the subtitle is
 * rendered from HTML markup, and hideLine toggles the divider view.
 */
package com.jalmevel.corendonairlines.ui.cells;

import com.jalmevel.corendonairlines.R;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import adapter.BaseViewHolder;
import adapter.AdapterItem;
import app.cells.HeaderRow;

public class TitleSubtitleCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.line)
    View line;

    public TitleSubtitleCell$ViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(AdapterItem item, List payloads) {
        // Any other AdapterItem type throws ClassCastException here.
        HeaderRow headerRow = (HeaderRow) item;

        title.getContext();
        String titleText = headerRow.title;
        if (titleText == null) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(titleText);
        }
        String subtitleText = headerRow.subtitle;
        if (subtitleText == null) {
            subtitle.setVisibility(View.GONE);
        } else {
            // Html.fromHtml turns tags in the subtitle into styled text, so markup such as <b>
            // shows as bold rather than as literal characters.
            subtitle.setText(Html.fromHtml(subtitleText, 0));
        }
        // Visibility is set both ways because holders are reused. Without the VISIBLE branch, a
        // line hidden for one row would stay hidden.
        if (headerRow.hideLine) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void unbind(AdapterItem item) {
        HeaderRow headerRow = (HeaderRow) item;
    }
}
