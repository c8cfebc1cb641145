/*
 * Wires a MyVoucherCell$ViewHolder to its layout. The constructor looks up each required child of
 * the cell's root view by id, checks it against the field's widget type and stores it on the
 * holder. It must run before the holder's bind, which uses these fields without null checks.
 * unbind does no work.
 */
package com.jalmevel.corendonairlines.ui.cells.voucher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class MyVoucherCell$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Every assignment follows the same two steps. findRequiredView fetches the child by id, with
     * a description naming the target field. castView then checks the result against the expected
     * class before the explicit cast, receiving the id and description again.
     */
    public MyVoucherCell$ViewHolder_ViewBinding(MyVoucherCell$ViewHolder target, View source)
    {
        // bind also takes its Context from this voucher code view, for strings and for the terms
        // link.
        target.voucher_code = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.voucher_code, "field 'voucher_code'"), R.id.voucher_code, "field 'voucher_code'", TextView.class);
        target.voucher_amount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.voucher_amount, "field 'voucher_amount'"), R.id.voucher_amount, "field 'voucher_amount'", TextView.class);
        // main is the container whose alpha bind lowers for disabled vouchers.
        target.main = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'", LinearLayout.class);
        // view1 to view3 are LinearLayouts and view4 is a RelativeLayout; the class passed to
        // castView must agree with the type declared for each field on the holder.
        target.view1 = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.view1, "field 'view1'"), R.id.view1, "field 'view1'", LinearLayout.class);
        target.view2 = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.view2, "field 'view2'"), R.id.view2, "field 'view2'", LinearLayout.class);
        target.view3 = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.view3, "field 'view3'"), R.id.view3, "field 'view3'", LinearLayout.class);
        target.view4 = (RelativeLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.view4, "field 'view4'"), R.id.view4, "field 'view4'", RelativeLayout.class);
        // The click listener for conditions is attached in bind, not here, so it is set again on
        // every bind.
        target.conditions = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.conditions, "field 'conditions'"), R.id.conditions, "field 'conditions'", TextView.class);
        target.validity_date = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.validity_date, "field 'validity_date'"), R.id.validity_date, "field 'validity_date'", TextView.class);
        target.total_amount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.total_amount, "field 'total_amount'"), R.id.total_amount, "field 'total_amount'", TextView.class);
        target.voucher_type = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.voucher_type, "field 'voucher_type'"), R.id.voucher_type, "field 'voucher_type'", TextView.class);
        target.status = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'", TextView.class);
        target.process_type = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.process_type, "field 'process_type'"), R.id.process_type, "field 'process_type'", TextView.class);
        target.transaction_date = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.transaction_date, "field 'transaction_date'"), R.id.transaction_date, "field 'transaction_date'", TextView.class);
        target.amount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", TextView.class);
        target.process_type2 = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.process_type2, "field 'process_type2'"), R.id.process_type2, "field 'process_type2'", TextView.class);
        // The field stattransaction_date2 is bound to the id transaction_date2; because the field
        // name and the id differ, renaming either one means changing this line.
        target.stattransaction_date2 = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.transaction_date2, "field 'stattransaction_date2'"), R.id.transaction_date2, "field 'stattransaction_date2'", TextView.class);
        target.reservation_no = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.reservation_no, "field 'reservation_no'"), R.id.reservation_no, "field 'reservation_no'", TextView.class);
        target.pnr_total_amount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.pnr_total_amount, "field 'pnr_total_amount'"), R.id.pnr_total_amount, "field 'pnr_total_amount'", TextView.class);
        // bind fills used_amount only when a voucher has a second detail entry.
        target.used_amount = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.used_amount, "field 'used_amount'"), R.id.used_amount, "field 'used_amount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
