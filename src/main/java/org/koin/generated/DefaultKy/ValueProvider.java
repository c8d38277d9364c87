/*
 * Defers reading the primary ABI from the captured DeviceInfoProvider until invoked, delegating
 * again on every call.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ValueProvider extends Lambda implements Function0 {
    public final DeviceInfoProvider deviceInfo;

    public ValueProvider(DeviceInfoProvider deviceInfoProvider) {
        super(0);
        this.deviceInfo = deviceInfoProvider;
    }

    @Override
    public final Object invoke() {
        return DeviceInfoProvider.getPrimaryAbi(this.deviceInfo);
    }

}
