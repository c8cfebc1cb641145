/*
 * Four constructors cover each mix of an optional cause and an optional error code, so callers
 * never pass placeholder values.
 */
package app.extractor;

/**
 * Runtime exception carrying an error code; the code is -1 when none is given.
 */
public final class AssetPackException extends RuntimeException {
    /**
     * Set once by each constructor and stored unchecked, so a caller that passes -1 explicitly
     * looks the same as one that passed no code.
     */
    public final int errorCode;

    public AssetPackException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public AssetPackException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public AssetPackException(String message, Exception cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    public AssetPackException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
