package com.jalmevel.corendonairlines.ui.cells;

import com.jaychang.srv.SimpleViewHolder;

/**
 * Built without a view; it passes null to the base class.
 */
public abstract class AncillaryBaggageCell$ViewHolder extends SimpleViewHolder {

    protected AncillaryBaggageCell$ViewHolder()
    {
        super(null);
    }
}
