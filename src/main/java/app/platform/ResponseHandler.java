/*
 * Immutable holder of a single code that selects which value is read; the code is not checked
 * here.
 */
package app.platform;

/**
 * Which platform value ContextValueProvider (kind 0) reads from the app context: 13 target SDK,
 * 14 minimum SDK, 15 device type, any other code the installer package.
 */
public final class ResponseHandler {
    public final int code;

    public ResponseHandler(int code) {
        this.code = code;
    }
}
