/*
 * Acts as an RxJava error consumer that only logs, and as a cell click listener that ignores taps.
 */
package actions;

import com.jaychang.srv.SimpleCell;

import io.reactivex.functions.Consumer;

import logging.AnalyticsLogger;

/**
 * Error handler for background loads whose failure leaves the screen as it is (kind 13 home
 * banners, kind 8 the special-service list on the passengers screen): the error is only logged.
 * As a cell click listener (kind 9, infant rows of the reservation summary) a tap does nothing.
 */
public final class DismissClickAction implements Consumer<Object>, SimpleCell.OnCellClickListener<Object> {
    public final int kind;

    public DismissClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        // Because the error is consumed here, RxJava does not raise its error-not-implemented
        // failure, and nothing on screen changes.
        AnalyticsLogger.logData(error);
    }

    @Override
    public void onCellClicked(Object item) {
    }
}
