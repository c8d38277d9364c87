/*
 * Deferred call that returns the screen resolution from the held DeviceInfoProvider each time it
 * is invoked, with no caching.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProxyInvoker extends Lambda implements Function0 {
    public final DeviceInfoProvider inner;

    public ProxyInvoker(DeviceInfoProvider deviceInfoProvider) {
        super(0);
        this.inner = deviceInfoProvider;
    }

    @Override
    public final Object invoke() {
        return this.inner.screenResolution();
    }
}
