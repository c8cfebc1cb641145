/*
 * Runs the payment screen for new bookings, flight changes, name changes and outstanding balances,
 * with the mode set by flags read from the launching Intent in onCreate. onCreate loads the card
 * BIN table from a raw JSON resource and splits the finance response's methods into hidden 3-D
 * Secure card methods and alternative methods shown as radio rows. updateTotalPrice recomputes the
 * shown total from the grand total, the voucher and the coupon, and sets voucherCoversTotal, which
 * payTapped reads. payTapped checks the chosen option, picks a POS method and sends a booking, a
 * modification completion or, for a balance, a currency conversion. handleBookingResponse then
 * opens a 3-D web form or the result screen; the EventBus subscribers are registered in onCreate
 * and unregistered in onDestroy.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.BasicExchangeRequest;
import com.jalmevel.corendonairlines.model.booking.BookingBalance;
import com.jalmevel.corendonairlines.model.booking.BookingCreateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateResponse;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.booking.FinanceRequest;
import com.jalmevel.corendonairlines.model.booking.FinanceResponse;
import com.jalmevel.corendonairlines.model.changeflight.ModifyFlightComplete;
import com.jalmevel.corendonairlines.model.coupon.Coupon;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.model.namechange.NameChangeResponse;
import com.jalmevel.corendonairlines.model.payment.Bin;
import com.jalmevel.corendonairlines.model.payment.CreditCard;
import com.jalmevel.corendonairlines.model.payment.PaymentMethod;
import com.jalmevel.corendonairlines.model.payment.PaymentRequest;
import com.jalmevel.corendonairlines.model.voucher.VoucherRemove;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;
import com.jalmevel.corendonairlines.ui.fragments.MonthYearPickerFragment;
import com.jalmevel.corendonairlines.views.CouponApplyView;
import com.jalmevel.corendonairlines.views.CouponAskView;
import com.jalmevel.corendonairlines.views.CouponView;
import com.jalmevel.corendonairlines.views.VoucherAdd;
import com.jalmevel.corendonairlines.views.VoucherApplied;

import base.BaseActivity;
import app.handlers.ActionClickListener;
import app.handlers.ResultDispatcher;
import app.search.FlightSearchState;
import app.search.SearchFilterPredicate;
import app.support.AnalyticsEvents;
import app.support.SpacingTextWatcher;
import app.tasks2.TaskRunnable;

import utils.DimensionUtils;
import callbacks.PaymentResultCallback;
import app.util.DialogUtils;
import com.google.gson.Gson;

import events.BasketRefreshEvent;
import events.BookingFinishedEvent;
import app.state.DelayedRefreshEvent;
import app.state.VoucherSelectedEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import mainthread.MainThreadScheduler;
import functions.DisposableHolder;
import observers.ResultObserver;
import schedulers.IoScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * CheckResult is suppressed because every subscribe call below drops the Disposable it returns.
 */
@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class PaymentActivity extends BaseActivity {

    // Card methods with posType 0 and is3DCreditCard set. They never get a row on screen;
    // payTapped reaches them only through findMethodByPosCode and findMethodByCurrency.
    public final ArrayList<PaymentMethod> threeDsMethods = new ArrayList<>();
    // Alternative methods in the same order as their rows in llMethods. Each row's tag holds its
    // index here, which payTapped uses to map a checked row back to its method.
    public final ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    // Filled once in onCreate from the raw bin resource. In payTapped an entry matches when its
    // bin equals the card's six-digit prefix and its country currency is TRY.
    public final ArrayList<Bin> bins = new ArrayList<>();
    // Filled by onVoucherListLoaded and shared by reference with voucherAdd. When it is empty, the
    // voucher option cannot be selected.
    public final ArrayList vouchers = new ArrayList();
    @BindView(R.id.bottom)
    RelativeLayout bottomView;
    @BindView(R.id.rl_voucher)
    RelativeLayout rlVoucher;
    @BindView(R.id.rl_creditcard)
    RelativeLayout rlCreditCard;
    @BindView(R.id.summary_title)
    TextView summaryTitle;
    @BindView(R.id.voucher_add)
    VoucherAdd voucherAdd;
    @BindView(R.id.voucher_applied)
    VoucherApplied voucherApplied;
    @BindView(R.id.check_contact)
    CheckBox checkContact;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.info)
    ConstraintLayout infoLayout;
    @BindView(R.id.voucher_icon)
    ImageView voucherIcon;
    @BindView(R.id.rb_voucher)
    RadioButton rbVoucher;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.summary_subtitle)
    TextView summarySubtitle;
    @BindView(R.id.bottom_total_price)
    TextView bottomPrice;
    @BindView(R.id.ll_methods)
    LinearLayout llMethods;
    @BindView(R.id.rb_creditcard)
    RadioButton rbCreditCard;
    @BindView(R.id.ll_creditcard)
    LinearLayout llCreditCard;
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.name)
    EditText cardHolderName;
    @BindView(R.id.number)
    EditText cardNumber;
    @BindView(R.id.coupon)
    CouponView couponView;
    @BindView(R.id.expiry_date)
    TextView cardExpiryDate;
    @BindView(R.id.cvc)
    EditText cardCVC;
    @BindView(R.id.coupon_ask)
    CouponAskView couponAsk;
    @BindView(R.id.coupon_apply)
    CouponApplyView couponApply;
    // pnr and surname are replaced in onCreate by Intent extras, which can be null when the caller
    // omits them.
    public String pnr;
    public String surname;
    public String basketKey;
    // Read from the grand_total extra with a default of 0. A zero value, combined with ssrOnly or
    // modifyFlight, switches the screen into its no-payment branches.
    public float grandTotal;
    public ContactInformation contactInformation;
    public boolean ssrOnly;
    public boolean fromCheckIn;
    public boolean modifyFlight;
    public AncillaryFlight newFlight;
    public boolean nameChange;
    public NameChangeResponse nameChangeResponse;
    public FinanceResponse financeResponse;
    public String sessionId;
    public NameChangeAvailabilityResponse nameChangeAvailability;
    // When true, the shown total is the basket's TotalDeposit, and onCreate fetches finance
    // details instead of using the finance extra.
    public boolean depositPaymentSelected;
    // Non-null means a remaining balance on an existing booking is being paid. Payment then goes
    // through currency conversion, the balance currency labels the total, and taps on the summary
    // are ignored.
    public BookingBalance bookingBalance;
    public BasketDetail basketDetail;
    // Set only in onCreate. payTapped then skips method selection and sends amount "0",
    // installment 0 and method code "C".
    public boolean paymentNotRequired;
    // Rewritten by updateTotalPrice outside deposit mode. While true, payTapped sends no card and
    // a null amount.
    public boolean voucherCoversTotal;
    public Attention attention;
    public String couponCode;
    public Coupon coupon;
    public VoucherSelection voucherSelection;
    // Decides whether selectPaymentOption shows the applied-voucher view or the add-voucher view.
    public boolean isVoucherApplied;

    // applyCouponCode calls isEmpty on couponCode, so it starts as "" rather than null; the same
    // default keeps pnr and surname non-null until onCreate runs.
    public PaymentActivity() {
        pnr = "";
        surname = "";
        couponCode = "";
    }

    // Static callback for the voucher list. It appends the list, filters it, hands it to
    // voucherAdd, and enables and dims the voucher radio only for a logged-in user. It then
    // dismisses the progress dialog and shows the attention dialog only when checkAttention is set
    // and AttentionType is 0. A second call appends to the entries already held.
    public static void onVoucherListLoaded(final PaymentActivity activity, final boolean checkAttention, final ArrayList list) {
        activity.vouchers.addAll(list);
        activity.vouchers.removeIf(new SearchFilterPredicate(20));
        activity.voucherAdd.vouchers = activity.vouchers;
        if (BaseActivity.app.user != null) {
            if (activity.vouchers.isEmpty()) {
                activity.rbVoucher.setEnabled(false);
                activity.rbVoucher.setClickable(false);
            } else {
                activity.rbVoucher.setEnabled(true);
                activity.rbVoucher.setClickable(true);
            }
            // A half-transparent radio marks the voucher option as unusable while no vouchers
            // remain after filtering.
            activity.rbVoucher.setAlpha(activity.vouchers.isEmpty() ? 0.5f : 1.0f);
        }
        activity.progressDialog.dismiss();
        if (checkAttention && activity.attention != null && activity.attention.AttentionType == 0) {
            DialogUtils.showAttention(activity, activity.attention);
        }
    }

    // Linear case-insensitive search of the 3-D card methods by posCode. It returns the first
    // match or null; payTapped treats null as an error and shows a message.
    public final PaymentMethod findMethodByPosCode(final String s) {
        for (final PaymentMethod paymentMethod : this.threeDsMethods) {
            if (paymentMethod.posCode.equalsIgnoreCase(s)) {
                return paymentMethod;
            }
        }
        return null;
    }

    // Compares the currency of each method's first installment. Every 3-D method therefore needs
    // at least one installment, or get(0) throws.
    public final PaymentMethod findMethodByCurrency(final String s) {
        for (final PaymentMethod paymentMethod : this.threeDsMethods) {
            if (paymentMethod.installments.get(0).currencyCode.equalsIgnoreCase(s)) {
                return paymentMethod;
            }
        }
        return null;
    }

    // Thin entry point that delegates to handleBookingResponse.
    public final void handleBookingCreated(final BookingCreateResponse bookingCreateResponse) {
        handleBookingResponse(bookingCreateResponse);
    }

    // A problem response whose pnr, or else whose code when pnr is null or empty, equals 3D_CC
    // opens the web view with the message as an HTML form. For example, pnr null and code "3D_CC"
    // gives s = "", so the code is compared and matches. Any other problem only shows the message.
    // Success opens the result screen, posts BookingFinishedEvent and finishes.
    public final void handleBookingResponse(final BookingCreateResponse bookingCreateResponse) {
        if (bookingCreateResponse.hasProblem) {
            String s;
            // With neither pnr nor code there is nothing to compare against 3D_CC, so only the
            // message is shown.
            if (bookingCreateResponse.pnr == null && bookingCreateResponse.code == null) {
                DialogUtils.showMessage(this, bookingCreateResponse.message);
                return;
            }
            s = bookingCreateResponse.pnr;
            if (s == null) {
                s = "";
            }
            if ((s.isEmpty() ? bookingCreateResponse.code : s).equalsIgnoreCase("3D_CC")) {
                final String pnr = bookingCreateResponse.pnr;
                final String message = bookingCreateResponse.message;
                // On this path the activity is not finished, so it stays under the web view.
                final Intent intent = new Intent(this, PaymentWebViewActivity.class);
                intent.putExtra("pnr", pnr);
                intent.putExtra("surname", this.surname);
                intent.putExtra("htmlForm", message);
                intent.putExtra("ssrOnly", this.ssrOnly);
                intent.putExtra("fromCheckIn", this.fromCheckIn);
                intent.putExtra("modifyFlight", this.modifyFlight);
                intent.putExtra("depositPaymentSelected", this.depositPaymentSelected);
                intent.putExtra("bookingBalance", this.bookingBalance);
                intent.putExtra("nameChange", this.nameChange);
                this.startActivity(intent);
                return;
            }
            DialogUtils.showMessage(this, bookingCreateResponse.message);
            return;
        }
        final String s = bookingCreateResponse.pnr;
        final Intent intent2 = new Intent(this, BookingResultActivity.class);
        intent2.putExtra("pnr", s);
        intent2.putExtra("surname", this.surname);
        intent2.putExtra("ssrOnly", this.ssrOnly);
        intent2.putExtra("fromCheckIn", this.fromCheckIn);
        intent2.putExtra("modifyFlight", this.modifyFlight);
        intent2.putExtra("depositPaymentSelected", this.depositPaymentSelected);
        intent2.putExtra("bookingBalance", this.bookingBalance);
        intent2.putExtra("nameChange", this.nameChange);
        this.startActivity(intent2);
        // This activity also subscribes to BookingFinishedEvent, so the post reaches its own
        // handler as well as other subscribers.
        EventBus.getDefault().post(new BookingFinishedEvent());
        this.finish();
    }

    // Makes the radios exclusive by hand, because rbVoucher, rbCreditCard and the method rows sit
    // in different parents. A guest tapping the voucher option is sent to LoginActivity, and an
    // empty voucher list refuses the option; both cases leave nothing checked. Visibility 0 is
    // View.VISIBLE and 8 is View.GONE.
    public final void selectPaymentOption(final RadioButton radioButton) {
        if (radioButton == this.rbVoucher && BaseActivity.app.user == null) {
            this.startActivity(new Intent(this, LoginActivity.class));
            this.rbVoucher.setChecked(false);
            return;
        }
        if (radioButton == this.rbVoucher && this.vouchers.isEmpty()) {
            this.rbVoucher.setChecked(false);
            return;
        }
        this.rbVoucher.setChecked(false);
        this.rbCreditCard.setChecked(false);
        // Only LinearLayout children are treated as method rows; their pm_id radio is unchecked.
        for (int childCount = this.llMethods.getChildCount(), i = 0; i < childCount; ++i) {
            if (this.llMethods.getChildAt(i) instanceof LinearLayout) {
                ((RadioButton) ((LinearLayout) this.llMethods.getChildAt(i)).findViewById(R.id.pm_id)).setChecked(false);
            }
        }
        radioButton.setChecked(true);
        if (radioButton == this.rbCreditCard) {
            this.llCreditCard.setVisibility(0);
            this.voucherAdd.setVisibility(8);
            this.voucherApplied.setVisibility(8);
        } else if (radioButton == this.rbVoucher) {
            this.llCreditCard.setVisibility(8);
            // An applied voucher shows its summary view, otherwise the add view is shown so a
            // voucher can be chosen.
            if (this.isVoucherApplied) {
                this.voucherAdd.setVisibility(8);
                this.voucherApplied.setVisibility(0);
            } else {
                this.voucherAdd.setVisibility(0);
                this.voucherApplied.setVisibility(8);
            }
        } else {
            this.llCreditCard.setVisibility(8);
            this.voucherAdd.setVisibility(8);
            this.voucherApplied.setVisibility(8);
        }
    }

    // Shows the progress dialog, then asks the repository to drop the coupon from the basket.
    // Success and failure go to the two PaymentConsumer handlers.
    public final void removeCoupon() {
        this.prepareProgressDialog();
        this.progressDialog.show();
        BaseActivity.app.getRepository().removeCoupon(this.basketKey).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentConsumer(this, 16), new PaymentConsumer(this, 17), DisposableHolder.EMPTY_ACTION));
    }

    // Does nothing without a current selection. Otherwise it sends the basket key and the selected
    // voucher code, and passes both flags on to the finance consumer that handles success.
    public final void removeVoucher(final boolean voucherApplied, final boolean useVoucher) {
        if (this.voucherSelection == null) {
            return;
        }
        this.prepareProgressDialog();
        this.progressDialog.show();
        final VoucherRemove voucherRemove = new VoucherRemove();
        voucherRemove.BasketKey = this.basketKey;
        voucherRemove.VoucherCode = this.voucherSelection.VoucherCode;
        BaseActivity.app.getRepository().removeVoucher(voucherRemove).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentFinanceConsumer(this, voucherApplied, useVoucher, 1), new PaymentConsumer(this, 18), DisposableHolder.EMPTY_ACTION));
    }

    // Alias kept for callers that use this name.
    public final void updateTotals() {
        updateTotalPrice();
    }

    // In deposit mode the total is the basket deposit, and voucherCoversTotal is left unchanged.
    // Otherwise total = grandTotal − VoucherAmount, floored at 0, and the coupon's DiscountPrice
    // is added as stored only while the total is still above 0. Example: grandTotal 100, voucher
    // 30, DiscountPrice 5 gives 75. A voucher of 120 gives 0 with voucherCoversTotal true, and the
    // coupon is skipped.
    public final void updateTotalPrice() {
        float float1;
        if (this.depositPaymentSelected) {
            // basketDetail must be present in deposit mode, because onCreate calls this method
            // before any network data arrives.
            float1 = this.basketDetail.TotalDeposit;
        } else {
            final VoucherSelection voucherSelection = this.voucherSelection;
            float total = this.grandTotal;
            this.voucherCoversTotal = false;
            if (voucherSelection != null) {
                total -= voucherSelection.VoucherAmount;
                if (total < 0.0f) {
                    total = 0.0f;
                }
                // voucherCoversTotal is cleared above and set again here, so only a covering
                // voucher leaves it true.
                if (this.voucherSelection.VoucherAmount >= this.grandTotal) {
                    this.voucherCoversTotal = true;
                }
            }
            float1 = total;
            if (total > 0.0f) {
                final Coupon coupon = this.coupon;
                float1 = total;
                if (coupon != null) {
                    float1 = total + coupon.DiscountPrice;
                }
            }
        }
        final BookingBalance bookingBalance = this.bookingBalance;
        // The balance path labels the total with a currency code, while the other paths use the
        // app currency's symbol. The same text is written to all three price views.
        final String p = DialogUtils.formatPrice((bookingBalance == null) ? BaseActivity.app.currency.symbol : bookingBalance.BalanceCurrencyCode, float1);
        this.totalPrice.setText((CharSequence) p);
        this.bottomPrice.setText((CharSequence) p);
        this.summarySubtitle.setText((CharSequence) p);
    }

    // Fetches the basket's voucher selections on an IO thread and delivers them on the main
    // thread. checkAttention is handed to the ResultDispatcher, and failures go to a
    // PaymentConsumer.
    public final void loadBasketDetail(final boolean checkAttention) {
        this.prepareProgressDialog();
        this.progressDialog.show();
        BaseActivity.app.getRepository().getVoucherSelections(this.basketKey).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResultDispatcher(1, this, checkAttention), new PaymentConsumer(this, 10));
    }

    @OnClick(R.id.back)
    public void close() {
        this.finish();
    }

    // Reads the mode and data from the Intent, builds the method rows, then chooses between the
    // no-payment layout and normal payment. It also logs the add_payment_info analytics for new
    // bookings.
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.booking);
        ButterKnife.bind(this);
        // Registration must precede any post that targets this screen, and it is paired with the
        // unregistration in onDestroy.
        EventBus.getDefault().register(this);
        this.couponApply.setVisibility(8);
        this.couponView.setVisibility(8);
        this.couponAsk.setOnUseCodeButtonClickListener(new PaymentConsumer(this, 7));
        this.couponApply.setOnApplyCouponButtonClickListener(new PaymentConsumer(this, 8));
        this.couponView.setOnDeleteButtonClickListener(new PaymentConsumer(this, 9));
        final Intent intent = this.getIntent();
        // The extra keys must match those the launching screen writes; a missing extra leaves
        // null, false or 0.
        this.pnr = intent.getStringExtra("pnr");
        this.surname = intent.getStringExtra("surname");
        this.basketKey = intent.getStringExtra("basket_key");
        this.grandTotal = intent.getFloatExtra("grand_total", 0.0f);
        this.sessionId = intent.getStringExtra("sessionID");
        this.contactInformation = (ContactInformation) intent.getSerializableExtra("contact");
        this.financeResponse = (FinanceResponse) intent.getSerializableExtra("finance");
        this.ssrOnly = intent.getBooleanExtra("ssrOnly", false);
        this.fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        this.modifyFlight = intent.getBooleanExtra("modifyFlight", false);
        this.newFlight = (AncillaryFlight) intent.getSerializableExtra("newFlight");
        this.nameChange = intent.getBooleanExtra("nameChange", false);
        this.nameChangeResponse = (NameChangeResponse) intent.getSerializableExtra("nameChangeData");
        this.nameChangeAvailability = (NameChangeAvailabilityResponse) intent.getSerializableExtra("nameChangedPassengers");
        this.depositPaymentSelected = intent.getBooleanExtra("depositPaymentSelected", false);
        this.bookingBalance = (BookingBalance) intent.getSerializableExtra("bookingBalance");
        this.basketDetail = (BasketDetail) intent.getSerializableExtra("basketDetail");
        final FlightSearchState sharedState = BaseActivity.app.sharedState;
        if (sharedState.selectedFlights != null) {
            // attention stays null when no flights are selected or none matches the predicate.
            this.attention = (Attention) sharedState.selectedFlights.stream().filter(new SearchFilterPredicate(19)).findFirst().orElse(null);
        }
        this.infoLayout.setVisibility(8);
        this.summaryTitle.setText((CharSequence) intent.getStringExtra("fromTo"));
        // Reads the whole raw resource in 1 KB chunks into memory before Gson parses it as an
        // array of Bin. On an IOException the JSON string is left empty.
        final InputStream openRawResource = this.getResources().openRawResource(R.raw.bin);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String binJson;
        try {
            final byte[] buffer = new byte[1024];
            while (true) {
                final int read = openRawResource.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.close();
            openRawResource.close();
            binJson = byteArrayOutputStream.toString();
        } catch (IOException ex) {
            binJson = "";
        }
        final Bin[] bins = new Gson().fromJson(binJson, Bin[].class);
        this.bins.addAll(Arrays.asList(bins));
        // Run before any voucher is known, so the first total shown is the grand total, or the
        // deposit in deposit mode.
        this.updateTotalPrice();
        this.navigationTitle.setText((CharSequence) this.getString(R.string.Payment_details));
        this.llMethods.removeAllViews();
        this.rbCreditCard.setOnClickListener(new PaymentClickListener(this, 0));
        this.rbVoucher.setOnClickListener(new PaymentClickListener(this, 1));
        final TextView cardNumber = this.cardNumber;
        final SpacingTextWatcher spacingTextWatcher = new SpacingTextWatcher();
        // The watcher's spacing is the pixel width of one "x" in the card number field's own
        // paint, so it follows the field's font size.
        spacingTextWatcher.spacing = (int)(1.0f * cardNumber.getPaint().measureText("x"));
        this.cardNumber.addTextChangedListener(spacingTextWatcher);
        final TextView textView = (TextView)this.findViewById(R.id.agree_text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnClickListener(new PaymentClickListener(this, 2));
        // Balance, deposit and name-change payments hide card, coupon and voucher input, and fetch
        // finance details again. The early return skips the method rows, voucher state, analytics
        // and info banner below.
        if (this.depositPaymentSelected || this.bookingBalance != null || this.nameChange) {
            this.rbCreditCard.setChecked(false);
            this.llCreditCard.setVisibility(8);
            this.couponView.setVisibility(8);
            this.couponAsk.setVisibility(8);
            this.couponApply.setVisibility(8);
            this.rlVoucher.setVisibility(8);
            this.voucherAdd.setVisibility(8);
            this.voucherApplied.setVisibility(8);
            this.prepareProgressDialog();
            this.progressDialog.show();
            this.loadFinanceDetails(false, false);
            return;
        }
        // Only this path reads the finance extra, so it must be present when none of the three
        // flags above is set.
        this.populatePaymentMethods(this.financeResponse.customerPaymentMethodList);
        if (this.grandTotal == 0.0f && !this.modifyFlight) {
            final FlightSearchState sharedState2 = BaseActivity.app.sharedState;
            // The bottom bar disappears only when a zero-total, non-modify basket also has no
            // seats, meals, baggage or special services.
            if (sharedState2.ancillaryBasket.BasketAncillary.SeatList.size() == 0 && sharedState2.ancillaryBasket.BasketAncillary.MealList.size() == 0 && sharedState2.ancillaryBasket.BasketAncillary.BaggageList.size() == 0 && sharedState2.ancillaryBasket.BasketAncillary.SpecialServiceList.size() == 0) {
                this.bottomView.setVisibility(8);
            }
        }
        // SSR-only bookings and flight changes without a price difference need no payment
        paymentCheck:
        {
            // Control falls through to the no-payment setup only when ssrOnly or modifyFlight
            // holds together with a zero grandTotal. For example, ssrOnly true with total 0 fails
            // the first test and lands on the paymentNotRequired line.
            if (!this.ssrOnly || this.grandTotal != 0.0f) {
                if (!this.modifyFlight || this.grandTotal != 0.0f) {
                    // Passing true lets the voucher callback show the attention dialog after
                    // loading, since the line that shows it here is skipped on this path.
                    if (BaseActivity.app.user != null && !this.modifyFlight && this.basketKey != null) {
                        this.loadBasketDetail(true);
                    }
                    break paymentCheck;
                }
            }
            this.paymentNotRequired = true;
            this.rlCreditCard.setVisibility(8);
            this.llMethods.setVisibility(8);
            if (this.attention != null && this.attention.AttentionType == 0) {
                DialogUtils.showAttention(this, this.attention);
            }
        }
        // If a selection already exists, the voucher option is pre-checked and the total is
        // recomputed with the voucher deducted.
        this.voucherAdd.setSelection(this.voucherSelection);
        this.llCreditCard.setVisibility(8);
        this.voucherAdd.setVisibility(8);
        if (this.voucherSelection == null) {
            this.voucherApplied.setVisibility(8);
        } else {
            this.voucherIcon.setImageResource(R.drawable.ic_voucher_checked);
            this.rbVoucher.setChecked(true);
            this.isVoucherApplied = true;
            this.updateTotalPrice();
            this.voucherApplied.setVisibility(0);
            this.voucherApplied.bind(this.voucherSelection, this.grandTotal);
        }
        final String basketKey = this.basketKey;
        final float grandTotal = this.grandTotal;
        final App analyticsApp = AnalyticsEvents.app;
        // Analytics are sent only for new bookings with search results in shared state. The first
        // item is the outbound flight, and a second item for the return flight is added only when
        // tripType is 2 or 3.
        if (!this.modifyFlight && !this.fromCheckIn && !this.nameChange && analyticsApp.sharedState.searchResponse != null) {
            final Bundle bundle2 = new Bundle();
            bundle2.putString("currency", analyticsApp.currency.code);
            bundle2.putDouble("price", (double)grandTotal);
            final FlightSearchState sharedState3 = analyticsApp.sharedState;
            bundle2.putString("flight_type", sharedState3.getTripTypeLabel());
            bundle2.putString("basket_key", basketKey);
            final ArrayList<Bundle> list = new ArrayList<Bundle>();
            // The outbound route is flights[0] at selectedOutboundIndex, with its fare picked by
            // selectedMultiIndex. The return route uses flights[1], selectedReturnIndex and
            // selectedFareIndex.
            final FlightRouteKeyValue flightRouteKeyValue = sharedState3.searchResponse.flights.get(0).value.get(sharedState3.selectedOutboundIndex);
            list.add(AnalyticsEvents.flightItemBundleWithAncillaries(0, flightRouteKeyValue.value.get(sharedState3.selectedMultiIndex), flightRouteKeyValue));
            if (sharedState3.tripType == 2 || sharedState3.tripType == 3) {
                final FlightRouteKeyValue flightRouteKeyValue2 = sharedState3.searchResponse.flights.get(1).value.get(sharedState3.selectedReturnIndex);
                list.add(AnalyticsEvents.flightItemBundleWithAncillaries(1, flightRouteKeyValue2.value.get(sharedState3.selectedFareIndex), flightRouteKeyValue2));
            }
            bundle2.putParcelableArrayList("items", list);
            analyticsApp.logEvent("add_payment_info", bundle2);
            Adjust.trackEvent(new AdjustEvent("rblgc0"));
        }
        // Flight changes never offer vouchers. A zero price difference shows the info banner and
        // hides the payment warning.
        if (this.modifyFlight) {
            this.rlVoucher.setVisibility(8);
            if (this.grandTotal == 0.0f) {
                this.infoLayout.setVisibility(0);
                ((TextView)this.infoLayout.findViewById(R.id.title)).setText((CharSequence)this.getString(R.string.There_is_no_price_difference_for_your_flight_change));
                ((TextView)this.findViewById(R.id.warning_payment_text)).setVisibility(8);
                return;
            }
        } else if (this.attention != null && this.attention.AttentionType == 1) {
            // An attention of type 1 renders its MainInfo HTML into the info banner, instead of
            // the dialog used for type 0.
            this.infoLayout.setVisibility(0);
            ((TextView)this.infoLayout.findViewById(R.id.title)).setText((CharSequence)Html.fromHtml(this.attention.MainInfo, 63));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    // Any BasketRefreshEvent reloads the basket by its key, with the progress dialog shown first.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BasketRefreshEvent basketRefreshEvent) {
        this.prepareProgressDialog();
        this.progressDialog.show();
        BaseActivity.app.getRepository().refreshBasket(this.basketKey).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentConsumer(this, 5), new PaymentConsumer(this, 6), DisposableHolder.EMPTY_ACTION));
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.hideKeyboard();
    }

    // The picked month and year reach the expiry field through PaymentDateSetListener. payTapped
    // later splits that text on "/".
    @OnClick(R.id.expiry_date)
    public void openMonthYear() {
        final MonthYearPickerFragment monthYearPickerFragment = new MonthYearPickerFragment();
        monthYearPickerFragment.dateSetListener = new PaymentDateSetListener(this);
        monthYearPickerFragment.show(this.getSupportFragmentManager(), "picker");
    }

    // Does nothing when a balance is being paid. Otherwise the extras depend on the mode: new
    // flight and total for a change, name-change data for a name change, or the basket key and
    // deposit flag for a booking.
    @OnClick(R.id.summary)
    public void openReservationDetail() {
        if (this.bookingBalance != null) {
            return;
        }
        final Intent intent = new Intent(this, ReservationDetailActivity.class);
        if (this.modifyFlight) {
            intent.putExtra("newFlight", this.newFlight);
            intent.putExtra("modifyFlight", true);
            intent.putExtra("grandTotal", this.grandTotal);
        } else if (this.nameChange) {
            intent.putExtra("nameChangeData", this.nameChangeResponse);
            intent.putExtra("nameChangedPassengers", this.nameChangeAvailability);
        } else {
            intent.putExtra("basket_key", this.basketKey);
            intent.putExtra("depositPaymentSelected", this.depositPaymentSelected);
            intent.putExtra("bookingBalance", this.bookingBalance);
        }
        this.startActivity(intent);
    }

    // Order of checks: connectivity first, then method selection and card validation, then the
    // agreement box. Only then is the progress dialog shown and a request sent.
    @OnClick(R.id.submit)
    public void payTapped() {
        if (!DialogUtils.isOnline(this)) {
            DialogUtils.showErrorDialog(this, null, null);
            return;
        }
        // Stays -1 when a voucher covers the total, since no installment is chosen then.
        int installmentId = -1;
        PaymentMethod paymentMethod;
        CreditCard creditCard;
        if (this.paymentNotRequired || this.voucherCoversTotal) {
            paymentMethod = null;
            creditCard = null;
        } else {
            // A checked voucher that does not cover the total blocks payment silently.
            if (this.rbVoucher.isChecked()) {
                return;
            }
            // For an alternative method, the checked row's tag indexes paymentMethods. If no row
            // is checked, nothing happens.
            if (!this.rbCreditCard.isChecked()) {
                paymentMethod = null;
                final int childCount = this.llMethods.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    if (this.llMethods.getChildAt(i) instanceof LinearLayout) {
                        final LinearLayout linearLayout = (LinearLayout)this.llMethods.getChildAt(i);
                        if (((RadioButton)linearLayout.findViewById(R.id.pm_id)).isChecked()) {
                            paymentMethod = this.paymentMethods.get(Integer.parseInt(linearLayout.getTag().toString()));
                            break;
                        }
                    }
                }
                if (paymentMethod == null) {
                    return;
                }
                creditCard = null;
            } else {
                final String holderName = this.cardHolderName.getText().toString().trim();
                final String number = this.cardNumber.getText().toString().trim();
                final String cvc = this.cardCVC.getText().toString().trim();
                final String expiryDate = this.cardExpiryDate.getText().toString().trim();
                if (holderName.length() == 0) {
                    DialogUtils.showMessage(this, this.getString(R.string.Please_enter_cardholders_name));
                    return;
                }
                if (number.length() < 6 || !number.substring(0, 6).matches("\\d+")) {
                    DialogUtils.showMessage(this, this.getString(R.string.Please_enter_card_number));
                    return;
                }
                if (expiryDate.length() == 0) {
                    DialogUtils.showMessage(this, this.getString(R.string.Please_enter_expiry_date));
                    return;
                }
                if (cvc.length() == 0) {
                    DialogUtils.showMessage(this, this.getString(R.string.Please_enter_CVC));
                    return;
                }
                creditCard = new CreditCard();
                // The expiry text must read month/year, with the year's first two characters
                // dropped. For example, "07/2027" gives month 7 and year 27.
                final String[] split = expiryDate.split("/");
                creditCard.cardType = 1;
                creditCard.cardNumber = number;
                creditCard.expireMonth = Integer.valueOf(split[0]);
                creditCard.expireYear = Integer.valueOf(split[1].substring(2));
                creditCard.cvc = cvc;
                creditCard.fullName = holderName;
                // The BIN is the first six digits of the trimmed card number; fewer than six
                // characters, or non-digits among them, are refused above, as they would throw
                // before any message is shown.
                final int binNumber = Integer.valueOf(number.substring(0, 6));
                final BookingBalance bookingBalance = this.bookingBalance;
                // The currency decides the POS: the balance currency when paying a balance,
                // otherwise the app currency code.
                final String currency = (bookingBalance == null) ? BaseActivity.app.currency.code : bookingBalance.BalanceCurrencyCode;
                if (currency.equalsIgnoreCase("TRY")) {
                    // Turkish cards go to the bank's own POS, picked by the brand of the card's BIN
                    Bin bin = null;
                    for (final Bin candidate : this.bins) {
                        if (candidate.bin == binNumber && candidate.country.currency.code.equalsIgnoreCase("TRY")) {
                            bin = candidate;
                            break;
                        }
                    }
                    // A card with no TRY entry in the table, or an entry without a brand, falls
                    // back to the first 3-D method whose first installment is in TRY.
                    if (bin == null || bin.brand == null) {
                        paymentMethod = this.findMethodByCurrency("TRY");
                    } else {
                        switch (bin.brand) {
                            case "ykb":
                                paymentMethod = this.findMethodByPosCode("YKB");
                                break;
                            case "bonus":
                                paymentMethod = this.findMethodByPosCode("GARANTITRY");
                                break;
                            case "maximum":
                                paymentMethod = this.findMethodByPosCode("ISTRYWEB");
                                break;
                            default:
                                paymentMethod = this.findMethodByCurrency("TRY");
                                break;
                        }
                    }
                } else {
                    // Outside TRY, the first 3-D method whose first installment currency equals
                    // the payment currency is used.
                    paymentMethod = this.findMethodByCurrency(currency);
                }
                if (paymentMethod == null) {
                    DialogUtils.showMessage(this, this.getString(R.string.Something_went_wrong_Please_try_again_));
                    return;
                }
            }
        }
        // The agreement box is checked on every path, including voucher-covered and no-payment
        // ones.
        if (!this.checkAgree.isChecked()) {
            DialogUtils.showMessage(this, this.getString(R.string.Please_check_agreement));
            return;
        }
        this.prepareProgressDialog();
        this.progressDialog.show();
        String amount;
        // A card or alternative method pays its first installment's posAmount, formatted to two
        // decimals. The comma is replaced because String.format uses the default locale; for
        // example, 1234.5 can format as "1234,50" and is sent as "1234.50".
        if (this.paymentNotRequired) {
            installmentId = 0;
            amount = "0";
        } else if (this.voucherCoversTotal) {
            amount = null;
        } else {
            installmentId = paymentMethod.installments.get(0).installmentId;
            amount = String.format("%.2f", Float.valueOf(paymentMethod.installments.get(0).posAmount)).replace(",", ".");
        }
        String returnUrl;
        // English uses the path with no language segment; other languages insert the lower-cased
        // code as the first segment.
        if (BaseActivity.app.language.equalsIgnoreCase("en")) {
            returnUrl = "https://www.travel-portal.example/Booking/response3Dmobile";
        } else {
            returnUrl = String.format("https://www.travel-portal.example/%s/Booking/response3Dmobile", BaseActivity.app.language.toLowerCase());
        }
        if (this.modifyFlight || this.nameChange) {
            if (BaseActivity.app.language.equalsIgnoreCase("en")) {
                returnUrl = "https://www.travel-portal.example/flightmodify/response3Dmobile";
            } else {
                returnUrl = String.format("https://www.travel-portal.example/%s/flightmodify/response3Dmobile", BaseActivity.app.language.toLowerCase());
            }
            // A name change overrides the modify return address whatever the language.
            if (this.nameChange) {
                returnUrl = "https://new.travel-portal.example/namechangemodify/response3dmobile";
            }
        }
        // Without a balance, a booking or modification request is sent from here. A balance first
        // goes through currency conversion, and its callback receives the card and method.
        if (this.bookingBalance == null) {
            final PaymentRequest.UrlParams urlParams = new PaymentRequest.UrlParams();
            urlParams.basketKey = this.basketKey;
            final PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.creditCard = creditCard;
            paymentRequest.installmentId = installmentId;
            paymentRequest.url = returnUrl;
            paymentRequest.urlParams = urlParams;
            paymentRequest.ipAddress = null;
            // "C" is sent as the method code only for payments that need no money; otherwise the
            // code is empty.
            paymentRequest.paymentMethodCode = (this.paymentNotRequired ? "C" : "");
            paymentRequest.contactInformation = this.contactInformation;
            paymentRequest.orderNo = "";
            paymentRequest.amount = amount;
            // A name change pays in the currency of its first traveller price rather than the app
            // currency.
            paymentRequest.currencyCode = (this.nameChange ? this.nameChangeAvailability.TravellerPriceList.get(0).CurrencyCode : BaseActivity.app.currency.code);
            paymentRequest.languageCode = BaseActivity.app.language;
            Object totalDeposit = null;
            if (this.modifyFlight || this.nameChange) {
                final ModifyFlightComplete modifyFlightComplete = new ModifyFlightComplete();
                modifyFlightComplete.SessionID = this.sessionId;
                modifyFlightComplete.Pnr = this.pnr;
                modifyFlightComplete.Payment = paymentRequest;
                int modifyType;
                // ModifyType is 4 for a name change and 0 for a flight change.
                if (this.nameChange) {
                    modifyType = 4;
                } else {
                    modifyType = 0;
                }
                modifyFlightComplete.ModifyType = modifyType;
                BaseActivity.app.getRepository().completeModification(modifyFlightComplete).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentConsumer(this, 0), new PaymentConsumer(this, 1), DisposableHolder.EMPTY_ACTION));
            } else {
                // The deposit is sent only when it was chosen; otherwise totalDeposit is "0". The
                // sales amount is always the full grand total.
                if (this.depositPaymentSelected) {
                    totalDeposit = String.valueOf(this.basketDetail.TotalDeposit).replace(",", ".");
                }
                else {
                    totalDeposit = "0";
                }
                final BookingCreateRequest bookingCreateRequest = new BookingCreateRequest();
                bookingCreateRequest.basketKey = this.basketKey;
                bookingCreateRequest.optionReservation = false;
                bookingCreateRequest.salesSourceCode = "ANDMOB";
                bookingCreateRequest.bookingLanguageCode = BaseActivity.app.language;
                bookingCreateRequest.salesAmount = String.valueOf(this.grandTotal).replace(",", ".");
                bookingCreateRequest.totalDeposit = (String) totalDeposit;
                bookingCreateRequest.payment = paymentRequest;
                bookingCreateRequest.contactInformation = this.contactInformation;
                BaseActivity.app.getRepository().createBooking(bookingCreateRequest).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentConsumer(this, 2), new PaymentConsumer(this, 3), DisposableHolder.EMPTY_ACTION));
            }
            // The total and a payment label are stored in shared state as soon as the request is
            // sent, before any response. Card payments always use a posType 0 method, so they are
            // labelled CREDIT CARD.
            BaseActivity.app.sharedState.totalPrice = this.grandTotal;
            final FlightSearchState sharedState = BaseActivity.app.sharedState;
            String currencyCode;
            if (!this.paymentNotRequired) {
                if (this.voucherCoversTotal) {
                    currencyCode = "Voucher";
                } else if (paymentMethod.posType == 0) {
                    currencyCode = "CREDIT CARD";
                } else {
                    currencyCode = paymentMethod.posCode;
                }
            } else {
                currencyCode = "C";
            }
            sharedState.currencyCode = currencyCode;
            // Contact details are saved only when the box is ticked and contact data exists. A
            // logged-in user's Login takes precedence over the contact email. The phone is
            // stripped of "+", "-" and spaces, so "+1 234-567" is saved as "1234567".
            if (!this.checkContact.isChecked() || this.contactInformation == null) {
                return;
            }
            String email;
            if (BaseActivity.app.user == null) {
                email = this.contactInformation.email;
            } else {
                email = BaseActivity.app.user.Login;
            }
            if (email != null) {
                DialogUtils.saveContactEmail(email, true);
            }
            if (this.contactInformation.phone != null) {
                DialogUtils.saveContactPhone(this.contactInformation.phone.replace("+", "").replace("-", "").replace(" ", ""), true);
            }
        }
        else {
            // The balance path skips the shared-state and contact saving above. It converts
            // BalanceAmount from the balance currency, and PaymentResultCallback continues with
            // the chosen card and method.
            final BasicExchangeRequest basicExchangeRequest = new BasicExchangeRequest();
            basicExchangeRequest.Amount = this.bookingBalance.BalanceAmount;
            basicExchangeRequest.FromCurrencyCode = this.bookingBalance.BalanceCurrencyCode;
            BaseActivity.app.getRepository().convertCurrency(basicExchangeRequest).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentResultCallback(this, creditCard, paymentMethod, 9), new PaymentConsumer(this, 4), DisposableHolder.EMPTY_ACTION));
        }
    }

    // 3-D card methods go to threeDsMethods. Other posType 0 methods and any posCode starting with
    // OGONE are dropped, and the rest become radio rows. i grows only for added rows, so on a
    // first call each tag equals the method's index in paymentMethods, which payTapped relies on.
    public final void populatePaymentMethods(final ArrayList list) {
        final LayoutInflater from = LayoutInflater.from(this);
        int i = 0;
        final Iterator<PaymentMethod> iterator = list.iterator();
        while (iterator.hasNext()) {
            final PaymentMethod paymentMethod = iterator.next();
            if (paymentMethod.posType == 0 && paymentMethod.is3DCreditCard) {
                this.threeDsMethods.add(paymentMethod);
            }
            else {
                if (paymentMethod.posType == 0 || paymentMethod.posCode.startsWith("OGONE")) {
                    continue;
                }
                this.paymentMethods.add(paymentMethod);
                final View inflate = from.inflate(R.layout.payment_method, null);
                inflate.setTag(Integer.valueOf(i));
                final ImageView imageView = inflate.findViewById(R.id.pm_icon);
                // The logo is looked up by the method's logoClass name, and an id of 0 means no
                // drawable, so the icon is hidden.
                final int l = DimensionUtils.getDrawableId(this, paymentMethod.logoClass);
                if (l == 0) {
                    imageView.setVisibility(8);
                }
                else {
                    imageView.setImageResource(l);
                }
                final RadioButton radioButton = inflate.findViewById(R.id.pm_id);
                radioButton.setText((CharSequence)paymentMethod.posCode);
                radioButton.setChecked(false);
                radioButton.setOnClickListener(new ActionClickListener(this, 2, radioButton));
                ++i;
                this.llMethods.addView(inflate);
            }
        }
    }

    // Does nothing while the code is empty and sends guests to login. Otherwise it applies the
    // code to the basket in the app language, with the progress dialog shown first.
    public final void applyCouponCode() {
        if (this.couponCode.isEmpty()) {
            return;
        }
        this.hideKeyboard();
        final App app = BaseActivity.app;
        if (app.user == null) {
            this.startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        this.prepareProgressDialog();
        this.progressDialog.show();
        app.getRepository().applyCoupon(this.basketKey, this.couponCode, app.language).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentConsumer(this, 14), new PaymentConsumer(this, 15), DisposableHolder.EMPTY_ACTION));
    }

    // Builds a basket request from the key and language. The finance consumer handling success
    // receives both voucher flags.
    public final void loadPaymentSummary(final boolean voucherApplied, final boolean useVoucher) {
        final App app = BaseActivity.app;
        app.getRepository().getPaymentSummary(DialogUtils.buildBasketRequest(this.basketKey, app.language)).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentFinanceConsumer(this, voucherApplied, useVoucher, 2), new PaymentConsumer(this, 21), DisposableHolder.EMPTY_ACTION));
    }

    // Balance and name-change payments reference the PNR with detailOption 6, using the balance or
    // the name-change totals and currency; the name change takes the first traveller price's
    // currency. Bookings reference the basket with detailOption 5 and take its commission,
    // currency, total and IsOk. The deposit is included only when it was chosen.
    public final void loadFinanceDetails(final boolean voucherApplied, final boolean useVoucher) {
        final FinanceRequest financeRequest = new FinanceRequest();
        final BookingBalance bookingBalance = this.bookingBalance;
        if (bookingBalance != null) {
            financeRequest.relationKey = this.pnr;
            financeRequest.detailOption = 6;
            financeRequest.totalAmount = bookingBalance.BalanceAmount;
            financeRequest.currencyCode = bookingBalance.BalanceCurrencyCode;
            financeRequest.isOk = true;
        }
        else if (this.nameChange) {
            financeRequest.relationKey = this.pnr;
            financeRequest.detailOption = 6;
            financeRequest.totalAmount = this.nameChangeAvailability.TotalAmount;
            financeRequest.currencyCode = this.nameChangeAvailability.TravellerPriceList.get(0).CurrencyCode;
            financeRequest.isOk = true;
        }
        else {
            financeRequest.relationKey = this.basketKey;
            financeRequest.commissionAmount = this.basketDetail.TotalCommission;
            financeRequest.currencyCode = this.basketDetail.Currency.code;
            financeRequest.totalAmount = this.basketDetail.TotalPrice;
            if (this.depositPaymentSelected) {
                financeRequest.totalDeposit = this.basketDetail.TotalDeposit;
            }
            financeRequest.isOk = this.basketDetail.IsOk;
            financeRequest.detailOption = 5;
        }
        financeRequest.languageCode = BaseActivity.app.language;
        BaseActivity.app.getRepository().getFinance(financeRequest).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance).subscribe(new ResultObserver(new PaymentFinanceConsumer(this, useVoucher, voucherApplied, 0), new PaymentConsumer(this, 13), DisposableHolder.EMPTY_ACTION));
    }

    // Closes this screen whenever a booking finishes, including the one posted by
    // handleBookingResponse here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BookingFinishedEvent bookingFinishedEvent) {
        this.finish();
    }

    // Stores the chosen voucher and shows it in the add view. The total is not recomputed here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final VoucherSelectedEvent voucherSelectedEvent) {
        this.voucherSelection = voucherSelectedEvent.voucher;
        this.voucherAdd.setSelection(this.voucherSelection);
    }

    // Ignored without contact information. Otherwise a TaskRunnable runs on the main looper after
    // 250 ms.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DelayedRefreshEvent delayedRefreshEvent) {
        if (this.contactInformation == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 9, delayedRefreshEvent), 250L);
    }

}
