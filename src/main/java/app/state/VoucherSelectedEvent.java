/*
 * Mutable holder carrying a single VoucherSelection, null until set.
 */
package app.state;

import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;

public final class VoucherSelectedEvent {

    public VoucherSelection voucher;
}
