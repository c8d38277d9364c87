/*
 * Registers the shared SMS broadcast receiver with the captured web-auth activity through
 * Builder.from, after recording in SheetGlobals that registration took place.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver;
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import unnamed.Builder;
import unnamed.Dispatchers3;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public final class SmsReceiverRegistrar extends Lambda implements Function0 {
    public final SIDWebAuthActivity activity;

    public SmsReceiverRegistrar(SIDWebAuthActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SIDWebAuthActivity activity = this.activity;
        Dispatchers3 dispatchers3 = SheetGlobals.dispatchers;
        try {
            ResultCompanion companion = ResultValue.Companion;
            // The flag is set before the register call is attempted.
            SheetGlobals.registered = true;
            // The receiver instance comes from the shared SheetGlobals holder, not from this
            // function.
            Builder.from(activity).register((SIDSMSBroadcastReceiver) SheetGlobals.smsReceiver.getValue());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            ResultCompanion companion = ResultValue.Companion;
        }
        return Unit.INSTANCE;
    }
}
