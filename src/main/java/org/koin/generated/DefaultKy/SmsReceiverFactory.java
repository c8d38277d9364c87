/*
 * Supplies a new SIDSMSBroadcastReceiver built with ConstantProvider.INSTANCE on each invoke,
 * through one shared instance of the factory.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver;

import kotlin.jvm.internal.Lambda;

public final class SmsReceiverFactory extends Lambda implements Function0 {
    public static final SmsReceiverFactory instance = new SmsReceiverFactory();

    public SmsReceiverFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // No caching: every invoke creates a separate receiver object.
        return new SIDSMSBroadcastReceiver(ConstantProvider.INSTANCE);
    }
}
