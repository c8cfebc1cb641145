/*
 * Immutable pair of the launching fragment's id and its request code, both fixed when constructed.
 */
package fragment;

/**
 * An activity launched for a result by a fragment: the fragment's id and the request code.
 */
public final class PendingLaunch {
    public final String who;
    public final int requestCode;

    public PendingLaunch(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
