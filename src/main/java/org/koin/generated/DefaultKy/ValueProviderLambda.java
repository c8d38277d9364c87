/*
 * Deferred supplier of the app name: each invoke asks DeviceInfoProvider.appName for the captured
 * provider instead of storing one result.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ValueProviderLambda extends Lambda implements Function0 {
    public final DeviceInfoProvider source;

    public ValueProviderLambda(DeviceInfoProvider deviceInfoProvider) {
        super(0);
        this.source = deviceInfoProvider;
    }

    @Override
    public final Object invoke() {
        return DeviceInfoProvider.appName(this.source);
    }
}
