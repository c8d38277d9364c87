/*
 * Ignores every timeout setting: f does nothing, and d and g return this unchanged.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends v3b {
    @Override
    public final void f() {
    }

    @Override
    public final v3b d(long j) {
        return this;
    }

    @Override
    public final v3b g(long j, TimeUnit unit) {
        return this;
    }
}
