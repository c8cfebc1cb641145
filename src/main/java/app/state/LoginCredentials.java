package app.state;

/**
 * Fields start null and false; nothing validates them here.
 */
public final class LoginCredentials {

    public String first;
    public String second;
    public boolean flag;
}
