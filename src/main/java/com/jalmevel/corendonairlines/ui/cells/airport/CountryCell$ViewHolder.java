package com.jalmevel.corendonairlines.ui.cells.airport;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import rb.d_2;
import rb.j_2;

import wa.CountryCell;

public class CountryCell$ViewHolder extends d_2 {
    @BindView(R.id.title) TextView title;

    public CountryCell$ViewHolder(View view) {
        super(view);
    }

    /**
     * Binds only the country name and ignores the payloads.
     */
    @Override public final void a(j_2 item, List payloads) {
        CountryCell cell = (CountryCell) item;
        title.setText(cell.name);
    }

    /**
     * Nothing is released on unbind.
     */
    @Override public final void b(j_2 item) {
        CountryCell cell = (CountryCell) item;
    }
}
