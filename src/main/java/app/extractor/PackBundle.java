/*
 * Holder that passes one pack step's result, allowance and two lazy buffers as a single argument.
 * The fields are fixed at construction, and the class does no work itself.
 */
package app.extractor;

import playcore.LazyValue;

/**
 * The collaborators of one pack step: its result and allowance, and two buffers made on first use.
 */
public final class PackBundle {
    public final PackResult result;
    public final PackAllowance allowance;
    public final LazyValue firstBuffer;
    public final LazyValue secondBuffer;

    public PackBundle(PackResult result, PackAllowance allowance, LazyValue firstBuffer, LazyValue secondBuffer) {
        this.result = result;
        this.allowance = allowance;
        this.firstBuffer = firstBuffer;
        this.secondBuffer = secondBuffer;
    }
}
