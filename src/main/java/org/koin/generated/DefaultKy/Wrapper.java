/*
 * Immutable holder that carries a single ComponentHolder reference.
 */
package org.koin.generated.DefaultKy;

public final class Wrapper {
    public final ComponentHolder value;

    public Wrapper(ComponentHolder holder) {
        this.value = holder;
    }
}
