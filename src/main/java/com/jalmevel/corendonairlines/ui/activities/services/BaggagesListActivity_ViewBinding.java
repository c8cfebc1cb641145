/*
 * Wires the baggage list screen's views and click handlers onto a BaggagesListActivity, all in the
 * constructor. Each field is looked up in the source view by resource id. Most lookups pass the
 * result of findOptionalView into findRequiredView along with the class the field must have.
 * line1, line2, line3 and center take the plain findOptionalView result. Four views also get an
 * ActivityClickListener2 holding the target and an index. The back view gets a listener but no
 * field. unbind is empty, so the target keeps every reference set here.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

import listeners.ActivityClickListener2;

public class BaggagesListActivity_ViewBinding implements Unbinder {
  public BaggagesListActivity_ViewBinding(final BaggagesListActivity target, View source) {
    // The inner call fetches the view by id. The outer call gets that result, the same id, a
    // description and the expected class, here RecyclerView.
    target.recyclerView = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addFor = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.add_for, "field 'addFor'"), R.id.add_for, "field 'addFor'", TextView.class);
    target.name = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    // remove is looked up once into a local so that one view can both fill the field and take the
    // click listener. Its description names the field and the method 'remove'.
    View view1 = ViewBindingUtils.findOptionalView(source, R.id.remove, "field 'remove' and method 'remove'");
    target.remove = ViewBindingUtils.findRequiredView(view1, R.id.remove, "field 'remove'", Button.class);
    // Listener indexes run 0 to 3 in the order remove, submit, detailsTapped and close. This
    // matches the method names in the description strings. Each listener receives only the target
    // and its index.
    view1.setOnClickListener(new ActivityClickListener2(target, 0));
    View view2 = ViewBindingUtils.findOptionalView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = ViewBindingUtils.findRequiredView(view2, R.id.submit, "field 'submit'", Button.class);
    view2.setOnClickListener(new ActivityClickListener2(target, 1));
    target.spinner = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    // line1, line2 and line3 skip the typed lookup, so no class is passed and they get whatever
    // findOptionalView returns.
    target.line1 = ViewBindingUtils.findOptionalView(source, R.id.line1, "field 'line1'");
    target.line2 = ViewBindingUtils.findOptionalView(source, R.id.line2, "field 'line2'");
    target.line3 = ViewBindingUtils.findOptionalView(source, R.id.line3, "field 'line3'");
    target.detailContainer = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.detail_container, "field 'detailContainer'"), R.id.detail_container, "field 'detailContainer'", LinearLayout.class);
    target.legend = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.legend, "field 'legend'"), R.id.legend, "field 'legend'", LinearLayout.class);
    target.info1 = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.info1, "field 'info1'"), R.id.info1, "field 'info1'", LinearLayout.class);
    target.info2 = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.info2, "field 'info2'"), R.id.info2, "field 'info2'", LinearLayout.class);
    target.info3 = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.info3, "field 'info3'"), R.id.info3, "field 'info3'", LinearLayout.class);
    View view3 = ViewBindingUtils.findOptionalView(source, R.id.details, "field 'details' and method 'detailsTapped'");
    target.details = ViewBindingUtils.findRequiredView(view3, R.id.details, "field 'details'", TextView.class);
    view3.setOnClickListener(new ActivityClickListener2(target, 2));
    target.iconCabin = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.icon_cabin, "field 'iconCabin'"), R.id.icon_cabin, "field 'iconCabin'", ImageView.class);
    target.iconCheckIn = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.icon_checkin, "field 'iconCheckIn'"), R.id.icon_checkin, "field 'iconCheckIn'", ImageView.class);
    target.checkPersonal = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.check_personal, "field 'checkPersonal'"), R.id.check_personal, "field 'checkPersonal'", ImageView.class);
    target.checkCabin = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.check_cabin, "field 'checkCabin'"), R.id.check_cabin, "field 'checkCabin'", ImageView.class);
    target.checkCheckIn = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.check_checkin, "field 'checkCheckIn'"), R.id.check_checkin, "field 'checkCheckIn'", ImageView.class);
    target.baggagePersonal = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.baggage_personal, "field 'baggagePersonal'"), R.id.baggage_personal, "field 'baggagePersonal'", TextView.class);
    target.baggageCabin = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.baggage_cabin, "field 'baggageCabin'"), R.id.baggage_cabin, "field 'baggageCabin'", TextView.class);
    target.baggageCheckIn = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.baggage_checkin, "field 'baggageCheckIn'"), R.id.baggage_checkin, "field 'baggageCheckIn'", TextView.class);
    // center, like the line views, is assigned straight from findOptionalView.
    target.center = ViewBindingUtils.findOptionalView(source, R.id.center, "field 'center'");
    target.priceView = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.price_view, "field 'priceView'"), R.id.price_view, "field 'priceView'", RelativeLayout.class);
    target.totalPrice = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", TextView.class);
    // The back view is never stored on the target. It is looked up only to attach the close
    // listener with index 3.
    View view4 = ViewBindingUtils.findOptionalView(source, R.id.back, "method 'close'");
    view4.setOnClickListener(new ActivityClickListener2(target, 3));
  }

    @Override
    public void unbind() {
    }
}
