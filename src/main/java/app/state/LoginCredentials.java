/*
 * Mutable holder for an email, a password and an autoSubmit flag.
 */
package app.state;

public final class LoginCredentials {

    public String email;
    public String password;
    public boolean autoSubmit;
}
