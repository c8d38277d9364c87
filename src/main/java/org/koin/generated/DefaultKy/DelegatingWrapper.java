/*
 * Holds a Wrapper and exposes it as a WrapperSource, with no behavior of its own.
 */
package org.koin.generated.DefaultKy;

public final class DelegatingWrapper implements WrapperSource {

    public final Wrapper view;

    public DelegatingWrapper(Wrapper view) {
        this.view = view;
    }
}
