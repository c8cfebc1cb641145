// Stand-in for the Insider SDK's user identifiers (see Insider.java).
package com.useinsider.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderIdentifiers {
    public final Map<String, String> values = new LinkedHashMap<>();

    public InsiderIdentifiers addEmail(String email) {
        values.put("email", email);
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phone) {
        values.put("phone_number", phone);
        return this;
    }

    public InsiderIdentifiers addUserID(String userId) {
        values.put("uuid", userId);
        return this;
    }
}
