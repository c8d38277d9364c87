/*
 * Holds one ValueSource, rejecting null through getClass() in the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ValueHolder2 {
    public final ValueSource source;

    public ValueHolder2(ValueSource source) {
        source.getClass();
        this.source = source;
    }
}
