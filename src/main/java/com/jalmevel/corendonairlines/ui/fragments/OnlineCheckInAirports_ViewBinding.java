/*
 * Fills the list, spinner and info text fields of an OnlineCheckInAirports from its layout without
 * attaching any listeners. ButterKnife.bind in that fragment's onCreateView reaches this
 * constructor, and each lookup throws if its id is absent or the view is of another type.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class OnlineCheckInAirports_ViewBinding implements Unbinder {
    public OnlineCheckInAirports_ViewBinding(OnlineCheckInAirports target, View source) {
        target.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.noBoardingPassInfo = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.noBoardingPassInfo, "field 'noBoardingPassInfo'"), R.id.noBoardingPassInfo, "field 'noBoardingPassInfo'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
