package actions;

import io.reactivex.functions.Consumer;

import logging.AnalyticsLogger;

/**
 * Error handler for background loads whose failure leaves the screen as it is (kind 13 home
 * banners, kind 8 the special-service list on the passengers screen): the error is only logged.
 */
public final class DismissClickAction implements Consumer<Object> {
    public final int kind;

    public DismissClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        AnalyticsLogger.logData(error);
    }
}
