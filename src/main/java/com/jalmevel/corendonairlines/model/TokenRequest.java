/*
 * Holds credentials for a password grant, with grant_type and scope preset.
 */
package com.jalmevel.corendonairlines.model;

public class TokenRequest {
    public String grant_type = "password";
    public String username;
    public String password;
    public String scope = "MI";
}
