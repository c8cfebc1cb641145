/*
 * Binds the activity's required recyclerView and spinner views from the source view and routes
 * clicks on the back view to a NavigationAction that holds both this binding and the activity.
 * unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.base.NavigationAction;
import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class MonthlyPricesActivity_ViewBinding implements Unbinder {
    public MonthlyPricesActivity_ViewBinding(MonthlyPricesActivity target, View source) {
        target.recyclerView = (RecyclerView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spinner = (ProgressBar) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);

        // The lookup uses the back view without a null check, so the layout must contain
        // R.id.back.
        View view = ViewBindingUtils.findOptionalView(source, R.id.back, "method 'backTapped'");
        view.setOnClickListener(new NavigationAction(this, target, 18));
    }

    @Override
    public void unbind() {
    }
}
