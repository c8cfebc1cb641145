package callbacks;

import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jaychang.srv.SimpleCell;

/**
 * Callback shared by the payment and summary screens; kind picks the owner. Kind 10, the
 * reservation summary: a tapped traveller row opens or closes the rows of that traveller's
 * services (target the summary screen, first the basket product detail, second the traveller).
 * Kind 9 (the payment screen's currency conversion result) is added with the payment screen.
 */
public final class PaymentResultCallback implements SimpleCell.OnCellClickListener<Object> {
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
        if (kind != 10) {
            return;
        }
        ReservationDetailActivity.toggleTravellerSelection((ReservationDetailActivity) target,
                (BasketDetail.BasketProductDetail) first, (BookingDetailResponse.Traveller) second,
                (BookingDetailResponse.Traveller) item);
    }
}
