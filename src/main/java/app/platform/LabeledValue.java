/*
 * Immutable label and value pair; toString joins them with a slash, so label sdk and value 30 give
 * sdk/30.
 */
package app.platform;

/**
 * A value read by ContextValueProvider under the label (tag) it was asked for.
 */
public final class LabeledValue {
    public final String label;
    public final String value;

    public LabeledValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label + "/" + value;
    }
}
