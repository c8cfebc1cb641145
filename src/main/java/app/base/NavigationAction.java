/*
 * Maps a numeric code to a no-argument method name and calls that method by reflection on the
 * target object when a debounced click arrives. doClick resolves the name with methodFor and
 * searches the target's class chain with find. It then invokes the method and unwraps any
 * exception it threw. A bad code fails with IllegalArgumentException and a missing method with
 * IllegalStateException, both at click time, not at construction.
 */
package app.base;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler the view bindings hand out for their screens' @OnClick methods. The code
 * names the binding that made it, and so the no-argument method run on the target:
 * 0 LanguageAndCurrency.closeMe, 1 Main.backTapped, 2 PrepareApp.tryTapped, 3 BookingDetail.backTapped,
 * 4 FlightChange.backTapped, 5 Campaigns.backTapped, 6 CheckInFlights.close, 7 Countries.close,
 * 8 Dashboard.backTapped, 9 LoginOptions.backTapped, 10 MyVouchers.backTapped,
 * 11 Reservations.backTapped, 12 RetrieveReservation.backTapped, 13 NewsList.backTapped,
 * 14 PaymentWebView.closeMe, 15 CalendarView.close, 16 Fares.close, 17 FlightDetails.close,
 * 18 MonthlyPrices.backTapped, 19 ReservationDetail.closeMe, 20 SelectAirport.close,
 * 21 AncillarySelectionList.close, 22 Login.close, 23 BookingSearchFragment.onSubmit.
 * The method is looked up by name so that this class does not depend on every screen.
 */
public final class NavigationAction extends DebouncingOnClickListener {

    /**
     * The array index is the code: 24 entries, so codes 0 to 23 are valid. Entries must stay in
     * the order the class comment lists.
     */
    private static final String[] METHODS = {
            "closeMe", "backTapped", "tryTapped", "backTapped", "backTapped", "backTapped",
            "close", "close", "backTapped", "backTapped", "backTapped", "backTapped",
            "backTapped", "backTapped", "closeMe", "close", "close", "close",
            "backTapped", "closeMe", "close", "close", "close", "onSubmit"};

    public final Object binding;
    public final Object target;
    public final int code;

    public NavigationAction(Object binding, Object target, int code) {
        this.binding = binding;
        this.target = target;
        this.code = code;
    }

    /** Name of the method run for a code. */
    public static String methodFor(int code) {
        // Range check before indexing: code 24 or -1 throws instead of giving
        // ArrayIndexOutOfBoundsException.
        if (code < 0 || code >= METHODS.length) {
            throw new IllegalArgumentException("unknown navigation code " + code);
        }
        return METHODS[code];
    }

    @Override
    public void doClick(View v) {
        String name = methodFor(code);
        // Looked up on every click; for example code 23 looks for onSubmit() on the target's
        // class, then its superclasses.
        Method method = find(target.getClass(), name);
        if (method == null) {
            throw new IllegalStateException(target.getClass().getName() + " has no method " + name + "()");
        }
        try {
            // invoke with no arguments, so only parameterless methods match.
            method.invoke(target);
        } catch (InvocationTargetException e) {
            // The exception thrown by the screen's method is rethrown as is when unchecked, and
            // wrapped in RuntimeException when checked.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find(Class<?> type, String name) {
        // getDeclaredMethod sees only the methods a class itself declares, private ones included,
        // not inherited ones; the loop therefore walks up through superclasses.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name);
                // setAccessible lets private and package-private handlers be invoked.
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        // Reached when no class in the chain declares the name; doClick turns this into
        // IllegalStateException.
        return null;
    }
}
