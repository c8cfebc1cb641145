/*
 * The three remote configuration kinds: version, fares and secret.
 */
package com.jalmevel.corendonairlines.enums;

public enum RemoteConfigType {
    VERSION,
    FARES,
    SECRET
}
