/*
 * An immutable holder for one SessionListener, set once in the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ServiceHolder2 {
    public final SessionListener value;

    public ServiceHolder2(SessionListener sessionListener) {
        this.value = sessionListener;
    }
}
