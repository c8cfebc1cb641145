/*
 * Holds only the email address for a password reset.
 */
package com.jalmevel.corendonairlines.model.user;

public class ForgotPasswordRequest {

    public String EmailAddress;
}
