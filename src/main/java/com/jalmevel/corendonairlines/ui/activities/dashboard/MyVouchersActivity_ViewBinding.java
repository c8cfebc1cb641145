/*
 * Fills a MyVouchersActivity's recyclerView and spinner fields from its view tree and sets a
 * NavigationAction as the back view's click listener. Each id goes through findRequiredView and
 * then castView with the expected class before assignment. The description strings name the bound
 * field or the backTapped method, and unbind clears nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.base.NavigationAction;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class MyVouchersActivity_ViewBinding implements Unbinder {
   public MyVouchersActivity_ViewBinding(MyVouchersActivity target, View source) {
      target.recyclerView = (RecyclerView) ViewBindingUtils.castView(
         ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class
      );
      target.spinner = (ProgressBar) ViewBindingUtils.castView(
         ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class
      );
      View view = ViewBindingUtils.findRequiredView(source, R.id.back, "method 'backTapped'");
      view.setOnClickListener(new NavigationAction(this, target, 10));
   }

   @Override
   public void unbind() {
   }
}
