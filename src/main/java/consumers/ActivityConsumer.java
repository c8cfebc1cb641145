/*
 * A java.util.function.Consumer whose accept ignores the product it receives and only sets the
 * services activity's casab flag.
 */
package consumers;

import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;

import java.util.function.Consumer;

/**
 * Receives the first basket product found by a screen's filter. Kind 3: the services screen
 * found a CASAB flight product, so it shows the CASAB service list.
 */
public final class ActivityConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ActivityConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target is cast to ServicesActivity whatever the kind.
     */
    @Override
    public final void accept(Object product) {
        ((ServicesActivity) target).casab = true;
    }
}
