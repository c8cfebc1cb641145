/*
 * Abstract baggage-cell holder type built on CellViewHolder.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;

public abstract class AncillaryBaggageCell$ViewHolder extends CellViewHolder {

    protected AncillaryBaggageCell$ViewHolder()
    {
        super(null);
    }
}
