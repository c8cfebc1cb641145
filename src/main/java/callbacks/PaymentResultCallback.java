/*
 * Routes events to screen methods by kind. A cell click goes to the reservation summary's
 * traveller toggle. An Rx result either hands a check-in lookup to its fragment or builds and
 * sends a remaining-balance payment request. The three Object fields are cast according to kind,
 * so a kind paired with the wrong arguments fails with a ClassCastException at the first cast.
 */
package callbacks;

import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jalmevel.corendonairlines.model.booking.BasicExchangeResponse;
import com.jalmevel.corendonairlines.model.booking.PayRemainingRequest;
import com.jalmevel.corendonairlines.model.payment.CreditCard;
import com.jalmevel.corendonairlines.model.payment.PaymentMethod;
import com.jalmevel.corendonairlines.model.payment.PaymentRequest;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentConsumer;
import com.jaychang.srv.SimpleCell;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Callback shared by the payment and summary screens; kind picks the owner. Kind 10, the
 * reservation summary: a tapped traveller row opens or closes the rows of that traveller's
 * services (target the summary screen, first the basket product detail, second the traveller).
 * Kind 9, the payment screen paying a booking's remaining balance: the balance converted into
 * the payment currency arrives here (target the payment screen, first the card, second the
 * chosen method), and the remaining amount is paid with one collection for the balance.
 */
public final class PaymentResultCallback implements SimpleCell.OnCellClickListener<Object>, Consumer {
    /**
     * Cast according to kind: the summary screen, the payment screen or the check-in fragment.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public PaymentResultCallback(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onCellClicked(Object item) {
        // Clicks for any other kind are ignored.
        if (kind != 10) {
            return;
        }
        // Passes both the stored traveller and the tapped row item; the summary screen decides
        // which rows open or close.
        ReservationDetailActivity.toggleTravellerSelection((ReservationDetailActivity) target,
                (BasketDetail.BasketProductDetail) first, (BookingDetailResponse.Traveller) second,
                (BookingDetailResponse.Traveller) item);
    }

    /**
     * Kind 9: the converted balance; pays the remaining amount of the booking. Kind 11, the check-in
     * search (target the fragment, first the PNR, second the surname): the lookup answer.
     */
    @Override
    public void accept(Object result) {
        // Only kind 11 takes the check-in branch; every other kind falls through to the payment
        // path below.
        if (kind == 11) {
            ((com.jalmevel.corendonairlines.ui.fragments.CheckInSearchFragment) target).onCheckInFound(
                    (com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse) result, (String) first, (String) second);
            return;
        }
        PaymentActivity activity = (PaymentActivity) target;
        // Only the first conversion is read; an empty list throws IndexOutOfBoundsException here,
        // before any request is built.
        BasicExchangeResponse exchange = ((List<BasicExchangeResponse>) result).get(0);
        PaymentMethod method = (PaymentMethod) second;
        PaymentRequest payment = new PaymentRequest();
        payment.creditCard = (CreditCard) first;
        // With no chosen method, installment 0 is sent; otherwise the first installment of the
        // method's list is used, and that list must not be empty.
        payment.installmentId = method == null ? 0 : method.installments.get(0).installmentId;
        // Two decimals with a dot, as the other payment amounts are sent.
        payment.amount = String.format("%.2f", exchange.Amount).replace(",", ".");
        payment.currencyCode = exchange.To;
        payment.languageCode = BaseActivity.app.language;
        payment.paymentMethodCode = "";
        payment.orderNo = "";
        payment.contactInformation = activity.contactInformation;
        payment.urlParams = new PaymentRequest.UrlParams();
        // The PNR from the activity's bookingBalance goes into the payment's URL params, the
        // collection and the request alike.
        payment.urlParams.pnr = activity.bookingBalance.Pnr;
        PayRemainingRequest.Collecting collecting = new PayRemainingRequest.Collecting();
        collecting.Pnr = activity.bookingBalance.Pnr;
        collecting.CurrencyCode = activity.bookingBalance.BalanceCurrencyCode;
        // Amount stays in the balance currency, while SourceAmount below carries the converted
        // amount and the parities carry the exchange's rate and reverse rate.
        collecting.Amount = activity.bookingBalance.BalanceAmount;
        collecting.MainAmount = activity.bookingBalance.SalesAmountMain;
        collecting.SourceAmount = exchange.Amount;
        collecting.MainAmountParity = exchange.Rate;
        collecting.SourceAmountParity = exchange.ReverseRate;
        PayRemainingRequest request = new PayRemainingRequest();
        request.Pnr = activity.bookingBalance.Pnr;
        request.Payment = payment;
        // A single collection covers the whole balance.
        request.Collectings = new ArrayList<>();
        request.Collectings.add(collecting);
        // Kinds 11 and 12 of the payment consumer take the booking answer and its failure.
        BaseActivity.app.getRepository().payRemainingBooking(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new PaymentConsumer(activity, 11), new PaymentConsumer(activity, 12));
    }
}
