/*
 * Shared no-argument function that calls AppInfo.getAppLabel() on each invoke; nothing is cached
 * here.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultProviderLambda extends Lambda implements Function0 {
    public static final DefaultProviderLambda INSTANCE = new DefaultProviderLambda();

    public DefaultProviderLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppInfo.getAppLabel();
    }
}
