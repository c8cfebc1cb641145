package com.jalmevel.corendonairlines.ui.cells.news;

import android.view.View;
import android.widget.TextView;

import b2.c_2;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class NewsCell$ViewHolder_ViewBinding implements Unbinder {

    public NewsCell$ViewHolder_ViewBinding(NewsCell$ViewHolder target, View source) {
        target.title = (TextView) c_2.a(c_2.b(source, R.id.title,
                "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
