/*
 * Receives snake_case token fields: access and refresh tokens, lifetime, token type and an error.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

public class TokenResponse implements Serializable {
    public String access_token;
    public String refresh_token;
    public String error;
    public int expires_in;
    public String token_type;
}
