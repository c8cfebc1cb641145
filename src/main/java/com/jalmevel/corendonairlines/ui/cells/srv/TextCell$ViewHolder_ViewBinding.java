/*
 * Binds the title field of TextCell.ViewHolder to its view under the source view. It keeps the
 * holder so that unbind can drop its own reference and then null the field.
 */
package com.jalmevel.corendonairlines.ui.cells.srv;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class TextCell$ViewHolder_ViewBinding implements Unbinder {
    private TextCell.ViewHolder target;

    public TextCell$ViewHolder_ViewBinding(TextCell.ViewHolder target, View source) {
        this.target = target;
        target.title = (TextView) ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findOptionalView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        TextCell.ViewHolder target = this.target;
        // Unbind works once. A second call finds the reference cleared and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
    }
}
