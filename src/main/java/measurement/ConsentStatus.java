/*
 * Maps each source of a consent setting to the single character written for it in a stored consent
 * string.
 */
package measurement;

/**
 * Where a consent setting came from, each with the character that stands for it in a stored
 * consent string.
 */
public enum ConsentStatus {
    UNSET('-'),
    API('a'),
    MANIFEST('m'),
    TCF('t'),
    INITIALIZATION('i');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
