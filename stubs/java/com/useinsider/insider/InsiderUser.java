// Stand-in for the Insider SDK's current user (see Insider.java): holds what the app sets.
package com.useinsider.insider;

public class InsiderUser {
    public InsiderIdentifiers identifiers;
    public boolean locationOptin;
    public String email;
    public String phone;
    public boolean emailOptin;
    public boolean smsOptin;

    public InsiderUser login(InsiderIdentifiers identifiers) {
        this.identifiers = identifiers;
        return this;
    }

    public void logout() {
        identifiers = null;
        email = null;
        phone = null;
    }

    public InsiderUser setLocationOptin(boolean optin) {
        this.locationOptin = optin;
        return this;
    }

    public InsiderUser setUserEmail(String email, boolean optin) {
        this.email = email;
        this.emailOptin = optin;
        return this;
    }

    public InsiderUser setUserPhone(String phone, boolean optin) {
        this.phone = phone;
        this.smsOptin = optin;
        return this;
    }
}
