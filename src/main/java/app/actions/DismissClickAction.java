/*
 * Consumer whose accept ignores its value, so whatever it receives is dropped without effect.
 */
package app.actions;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a request's outcome, by kind. Kind 10: the services screen's special-service list
 * failed to load; the list is optional (it only brings the SMS and Ticket Safe keys), so the
 * failure is dropped and the screen stays usable.
 */
public final class DismissClickAction implements Consumer {
    /**
     * Stored at construction; accept does not consult it.
     */
    public final int kind;

    public DismissClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
