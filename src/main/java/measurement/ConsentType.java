/*
 * Lists the two consent kinds, in the order their codes are written.
 */
package measurement;

/**
 * The kinds of storage a user consents to, in the order their codes are written.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
