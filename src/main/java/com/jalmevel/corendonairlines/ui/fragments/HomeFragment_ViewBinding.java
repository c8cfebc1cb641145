/*
 * Wires the home screen's views into a HomeFragment. Each required view is looked up by id in the
 * source view, cast to its field's widget type and stored on the fragment, and many also get a
 * click listener. ButterKnife throws if an id is missing from the layout or the view has another
 * type, and the quoted description names the field or method in that message. Each HomeTapAction
 * listener receives the fragment and its own index, and indices 0 to 13 are each used exactly once
 * across the fourteen listeners.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        View view;
        // The shared view variable holds each looked-up view long enough to assign the field and
        // attach the listener, so each id is looked up once. The description lists both a field
        // and a method because one view serves both.
        view = Utils.findRequiredView(source, R.id.passengers, "field 'passengers' and method 'openPassengers'");
        target.passengers = Utils.castView(view, R.id.passengers, "field 'passengers'", TextView.class);
        // The views that are also fields take indices 5 to 13 in the order they are bound here.
        view.setOnClickListener(new HomeTapAction(target, 5));
        view = Utils.findRequiredView(source, R.id.from_airport, "field 'fromAirport' and method 'fromAirports'");
        target.fromAirport = Utils.castView(view, R.id.from_airport, "field 'fromAirport'", TextView.class);
        view.setOnClickListener(new HomeTapAction(target, 6));
        view = Utils.findRequiredView(source, R.id.to_airport, "field 'toAirport' and method 'toAirports'");
        target.toAirport = Utils.castView(view, R.id.to_airport, "field 'toAirport'", TextView.class);
        view.setOnClickListener(new HomeTapAction(target, 7));
        view = Utils.findRequiredView(source, R.id.from_airport2, "field 'fromAirport2' and method 'fromAirports2'");
        target.fromAirport2 = Utils.castView(view, R.id.from_airport2, "field 'fromAirport2'", TextView.class);
        view.setOnClickListener(new HomeTapAction(target, 8));
        view = Utils.findRequiredView(source, R.id.to_airport2, "field 'toAirport2' and method 'toAirports2'");
        target.toAirport2 = Utils.castView(view, R.id.to_airport2, "field 'toAirport2'", TextView.class);
        view.setOnClickListener(new HomeTapAction(target, 9));
        view = Utils.findRequiredView(source, R.id.departure_date, "field 'departureDate' and method 'openDepartureDate'");
        target.departureDate = Utils.castView(view, R.id.departure_date, "field 'departureDate'", TextView.class);
        view.setOnClickListener(new HomeTapAction(target, 10));
        view = Utils.findRequiredView(source, R.id.return_date, "field 'returnDate' and method 'openReturnDate'");
        target.returnDate = Utils.castView(view, R.id.return_date, "field 'returnDate'", TextView.class);
        view.setOnClickListener(new HomeTapAction(target, 11));
        // The progress bar is bound as a field only and gets no listener. The same holds for the
        // pager, indicator, checkbox, second-route layout and the two flight labels below.
        target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSearch'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view.setOnClickListener(new HomeTapAction(target, 12));
        view = Utils.findRequiredView(source, R.id.delete_return_date, "field 'deleteReturn' and method 'removeReturn'");
        target.deleteReturn = Utils.castView(view, R.id.delete_return_date, "field 'deleteReturn'", ImageView.class);
        view.setOnClickListener(new HomeTapAction(target, 13));
        // The pager and its scrolling page indicator are stored as separate fields, and nothing
        // here connects them.
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.pageControl = Utils.castView(Utils.findRequiredView(source, R.id.pageControl, "field 'pageControl'"), R.id.pageControl, "field 'pageControl'", ScrollingPagerIndicator.class);
        target.multiCity = Utils.castView(Utils.findRequiredView(source, R.id.multi_city, "field 'multiCity'"), R.id.multi_city, "field 'multiCity'", CheckBox.class);
        target.rlLocations2 = Utils.castView(Utils.findRequiredView(source, R.id.rl_locations2, "field 'rlLocations2'"), R.id.rl_locations2, "field 'rlLocations2'", RelativeLayout.class);
        target.flight1Text = Utils.castView(Utils.findRequiredView(source, R.id.flight1, "field 'flight1Text'"), R.id.flight1, "field 'flight1Text'", TextView.class);
        target.flight2Text = Utils.castView(Utils.findRequiredView(source, R.id.flight2, "field 'flight2Text'"), R.id.flight2, "field 'flight2Text'", TextView.class);
        // These five views are never stored on the fragment. Only their listeners reach it,
        // through the target passed to each HomeTapAction, and they take indices 0 to 4.
        Utils.findRequiredView(source, R.id.hotels, "method 'openHotels'").setOnClickListener(new HomeTapAction(target, 0));
        Utils.findRequiredView(source, R.id.cars, "method 'openCars'").setOnClickListener(new HomeTapAction(target, 1));
        Utils.findRequiredView(source, R.id.transfers, "method 'openTransgers'").setOnClickListener(new HomeTapAction(target, 2));
        Utils.findRequiredView(source, R.id.menu, "method 'menuTapped'").setOnClickListener(new HomeTapAction(target, 3));
        Utils.findRequiredView(source, R.id.switch_way, "method 'switchAirports'").setOnClickListener(new HomeTapAction(target, 4));
    }

    @Override
    public void unbind() {
    }
}
