/*
 * Binds the title, subtitle and icon fields of ServiceCell.ViewHolder to their views under the
 * source view. It keeps the holder so unbind can clear those fields. Unbind first drops its own
 * reference and then nulls the three fields, so each binder can be cleared only once.
 */
package com.jalmevel.corendonairlines.ui.cells.srv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class ServiceCell$ViewHolder_ViewBinding implements Unbinder {
    private ServiceCell.ViewHolder target;

    public ServiceCell$ViewHolder_ViewBinding(ServiceCell.ViewHolder target, View source) {
        this.target = target;
        target.title = (TextView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.subtitle = (TextView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        target.icon = (ImageView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ServiceCell.ViewHolder target = this.target;
        // A second unbind finds the reference already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.subtitle = null;
        target.icon = null;
    }
}
