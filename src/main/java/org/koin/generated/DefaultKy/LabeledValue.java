/*
 * Immutable holder of a label, a value and a float weight; the constructor throws
 * NullPointerException if either string is null.
 */
package org.koin.generated.DefaultKy;

public final class LabeledValue {

    public final String label;
    public final String value;
    public final float weight;

    public LabeledValue(String label, String value, float weight) {
        label.getClass();
        value.getClass();
        this.label = label;
        this.value = value;
        this.weight = weight;
    }
}
