/*
 * Accepts a script's result and discards it, so the code that runs the script needs no result
 * handling.
 */
package helpers;

import android.webkit.ValueCallback;

/**
 * Receives the result of a script run in a web view; the payment page's form submit returns
 * nothing the app needs, so the value is dropped.
 */
public final class JavascriptResultCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
