/*
 * Holds the old password, the new password and its confirmation.
 */
package com.jalmevel.corendonairlines.model.user;

public class UpdatePasswordRequest {

    public String OldPassword;
    public String NewPassword;
    public String ConfirmPassword;
}
