package org.koin.generated.DefaultKy;

// Holds a single ActionHandler2 value
public final class ValueHolder {
    public final ActionHandler2 value;

    public ValueHolder(ActionHandler2 value) {
        // Fails fast with NullPointerException when value is null.
        value.getClass();
        this.value = value;
    }
}
