/*
 * Binds the fields of PaymentActivity to the views of its inflated layout and attaches four click
 * handlers through PaymentClickListener. Each handler has an int tag that the description string
 * pairs with an activity method. Every lookup passes the view id and a description naming the
 * target field or method; field lookups also pass the class the view is cast to. The bound views
 * cover the card inputs, consent checkboxes, price labels, the credit-card and voucher options,
 * the coupon views and the summary texts. The expiry-date view is the only one that is both a
 * field and a click target.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewBindingUtils;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.CouponApplyView;
import com.jalmevel.corendonairlines.views.CouponAskView;
import com.jalmevel.corendonairlines.views.CouponView;
import com.jalmevel.corendonairlines.views.VoucherAdd;
import com.jalmevel.corendonairlines.views.VoucherApplied;
import clicks.PaymentClickListener;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * From the description strings, the tags map as follows: 0 is openMonthYear, 1 is close, 2 is
   * payTapped and 3 is openReservationDetail. Keep any new tag paired with its method in the same
   * way.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    target.navigationTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    // Ids and field names differ here: R.id.name fills cardHolderName, R.id.number fills
    // cardNumber and R.id.cvc fills cardCVC, so trace the layout by id rather than by field name.
    target.cardHolderName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.name, "field 'cardHolderName'"), R.id.name, "field 'cardHolderName'", EditText.class);
    target.cardNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.number, "field 'cardNumber'"), R.id.number, "field 'cardNumber'", EditText.class);
    target.cardCVC = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cvc, "field 'cardCVC'"), R.id.cvc, "field 'cardCVC'", EditText.class);
    // The expiry view is found once and reused, so the cast field and the click listener refer to
    // the same instance.
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.expiry_date, "field 'cardExpiryDate' and method 'openMonthYear'");
    // Bound as a TextView, not an EditText; by its description, a click on it calls openMonthYear.
    target.cardExpiryDate = ViewBindingUtils.castView(view, R.id.expiry_date, "field 'cardExpiryDate'", TextView.class);
    view.setOnClickListener(new PaymentClickListener(target, 0));
    target.checkAgree = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.check_agree, "field 'checkAgree'"), R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    target.checkContact = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.check_contact, "field 'checkContact'"), R.id.check_contact, "field 'checkContact'", CheckBox.class);
    // Two separate labels hold the total, one with id total_price and one at the bottom with id
    // bottom_total_price; each must be updated on its own.
    target.totalPrice = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", TextView.class);
    target.bottomPrice = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.bottom_total_price, "field 'bottomPrice'"), R.id.bottom_total_price, "field 'bottomPrice'", TextView.class);
    target.llMethods = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_methods, "field 'llMethods'"), R.id.ll_methods, "field 'llMethods'", LinearLayout.class);
    // The credit-card option is made of three views: a RelativeLayout row, a LinearLayout and its
    // RadioButton.
    target.rlCreditCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rl_creditcard, "field 'rlCreditCard'"), R.id.rl_creditcard, "field 'rlCreditCard'", RelativeLayout.class);
    target.llCreditCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_creditcard, "field 'llCreditCard'"), R.id.ll_creditcard, "field 'llCreditCard'", LinearLayout.class);
    target.rbCreditCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rb_creditcard, "field 'rbCreditCard'"), R.id.rb_creditcard, "field 'rbCreditCard'", RadioButton.class);
    target.bottomView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.bottom, "field 'bottomView'"), R.id.bottom, "field 'bottomView'", RelativeLayout.class);
    target.summaryTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.summary_title, "field 'summaryTitle'"), R.id.summary_title, "field 'summaryTitle'", TextView.class);
    target.summarySubtitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.summary_subtitle, "field 'summarySubtitle'"), R.id.summary_subtitle, "field 'summarySubtitle'", TextView.class);
    // The voucher option has an icon, a row, a RadioButton and two custom views, VoucherAdd and
    // VoucherApplied, each cast to its own class.
    target.voucherIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.voucher_icon, "field 'voucherIcon'"), R.id.voucher_icon, "field 'voucherIcon'", ImageView.class);
    target.rlVoucher = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rl_voucher, "field 'rlVoucher'"), R.id.rl_voucher, "field 'rlVoucher'", RelativeLayout.class);
    target.rbVoucher = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rb_voucher, "field 'rbVoucher'"), R.id.rb_voucher, "field 'rbVoucher'", RadioButton.class);
    target.voucherAdd = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.voucher_add, "field 'voucherAdd'"), R.id.voucher_add, "field 'voucherAdd'", VoucherAdd.class);
    target.voucherApplied = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.voucher_applied, "field 'voucherApplied'"), R.id.voucher_applied, "field 'voucherApplied'", VoucherApplied.class);
    target.infoLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.info, "field 'infoLayout'"), R.id.info, "field 'infoLayout'", ConstraintLayout.class);
    // The three coupon views use custom classes, so the class argument must match the view type
    // declared in the layout.
    target.couponAsk = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coupon_ask, "field 'couponAsk'"), R.id.coupon_ask, "field 'couponAsk'", CouponAskView.class);
    target.couponApply = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coupon_apply, "field 'couponApply'"), R.id.coupon_apply, "field 'couponApply'", CouponApplyView.class);
    target.couponView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coupon, "field 'couponView'"), R.id.coupon, "field 'couponView'", CouponView.class);
    // back, submit and summary are used only as click targets and are not kept in fields.
    ViewBindingUtils.findRequiredView(source, R.id.back, "method 'close'").setOnClickListener(new PaymentClickListener(target, 1));
    ViewBindingUtils.findRequiredView(source, R.id.submit, "method 'payTapped'").setOnClickListener(new PaymentClickListener(target, 2));
    ViewBindingUtils.findRequiredView(source, R.id.summary, "method 'openReservationDetail'").setOnClickListener(new PaymentClickListener(target, 3));
  }

  public void unbind() { }
}
