/*
 * Holder that passes one pack step's result, allowance and single lazy buffer as one argument; the
 * fields are set once at construction.
 */
package app.extractor;

import playcore.LazyValue;

/**
 * The collaborators of a pack step with a single buffer, made on first use.
 */
public final class SimplePackBundle {
    public final PackResult result;
    public final PackAllowance allowance;
    public final LazyValue buffer;

    public SimplePackBundle(PackResult result, PackAllowance allowance, LazyValue buffer) {
        this.result = result;
        this.allowance = allowance;
        this.buffer = buffer;
    }
}
