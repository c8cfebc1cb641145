/*
 * Holds the five views a seat option cell binds, each looked up once by id; header and regular
 * cells share this holder, so an id missing from a layout leaves that field null.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.R;

public final class SeatOptionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView from;
    public final TextView subtitle;
    public final TextView subtitle2;

    public SeatOptionViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.icon);
        title = view.findViewById(R.id.title);
        from = view.findViewById(R.id.from);
        subtitle = view.findViewById(R.id.subtitle);
        subtitle2 = view.findViewById(R.id.subtitle2);
    }
}
