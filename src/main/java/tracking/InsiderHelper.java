package tracking;

import android.content.Context;

import com.jalmevel.corendonairlines.model.user.User;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderIdentifiers;

/**
 * Ties the messaging SDK's current user to the app's user: a logged-in user is identified by
 * e-mail, phone and id; without one the SDK's user is logged out (anonymous).
 */
public final class InsiderHelper {

    private InsiderHelper() {
    }

    public static void initialize(Context context, User user) {
        if (user == null) {
            Insider.Instance.getCurrentUser().logout();
            return;
        }
        InsiderIdentifiers identifiers = new InsiderIdentifiers();
        identifiers.addEmail(user.Login).addPhoneNumber(user.PhoneNumber).addUserID(String.valueOf(user.Id));
        Insider.Instance.getCurrentUser().login(identifiers);
    }
}
