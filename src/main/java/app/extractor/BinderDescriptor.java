/*
 * Holds a binder interface descriptor and its version for subclasses.
 */
package app.extractor;

public abstract class BinderDescriptor {
    public final int version;
    public final String descriptor;

    public BinderDescriptor(String descriptor, int version) {
        this.version = version;
        this.descriptor = descriptor;
    }
}
