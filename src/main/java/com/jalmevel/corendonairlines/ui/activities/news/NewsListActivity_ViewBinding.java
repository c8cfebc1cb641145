/*
 * Connects NewsListActivity's recycler view and spinner fields to their layout views by id,
 * casting each to its field type. The back view gets a NavigationAction built from this binding,
 * the activity and the number 13 as its click listener. unbind does nothing, so the fields and
 * listener stay set.
 */
package com.jalmevel.corendonairlines.ui.activities.news;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.base.NavigationAction;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class NewsListActivity_ViewBinding implements Unbinder {
    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        target.recyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spinner = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findOptionalView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        ViewBindingUtils.findOptionalView(source, R.id.back, "method 'backTapped'").setOnClickListener(new NavigationAction(this, target, 13));
    }

    @Override
    public void unbind() {
    }
}
