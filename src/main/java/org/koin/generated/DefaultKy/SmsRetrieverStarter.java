/*
 * Sets up SMS code retrieval for the captured activity. It registers an activity-result launcher
 * whose callback wraps the shared SmsCodeExtractor and publishes that launcher in SheetGlobals. It
 * then builds an SmsRetrieverClient for "SmsRetriever.API" and starts it with the normalized
 * sender string.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ActivityHost;
import unnamed.ApiCallbacks;
import unnamed.CallbackHandler;
import unnamed.ClientConstants;
import unnamed.ClientSettings;
import unnamed.Descriptor2;
import unnamed.Dispatchers3;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultContract;
import unnamed.SignInOptionsBuilder;
import unnamed.SmsRetrieverClient;

public final class SmsRetrieverStarter extends Lambda implements Function0 {
    public final ActivityHost activity;

    public SmsRetrieverStarter(ActivityHost activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ActivityHost activity = this.activity;
        // This null check throws NullPointerException before anything is registered.
        activity.getClass();
        ResultContract contract = new ResultContract(2);
        SmsCodeExtractor extractor = SheetGlobals.smsCodeExtractor;
        Dispatchers3 launcher = activity.registerForActivityResult(contract, new ActivityResultCallbackWrapper(extractor));
        launcher.getClass();
        // Overwrites any launcher stored by an earlier call, so the shared field holds only the
        // latest one.
        SheetGlobals.smsConsentLauncher = launcher;
        ActivityHost activity1 = this.activity;
        ApiCallbacks callbacks = SmsRetrieverClient.API_CALLBACKS;
        SignInOptionsBuilder options = SmsRetrieverClient.OPTIONS_BUILDER;
        Descriptor2 descriptor = new Descriptor2("SmsRetriever.API", callbacks, options);
        ClientSettings settings = ClientConstants.DEFAULT_SETTINGS;
        CallbackHandler handler = CallbackHandler.DEFAULT;
        SmsRetrieverClient client = new SmsRetrieverClient(activity1, activity1, descriptor, settings, handler);
        String x = activity1.getString(sid.sdk.auth.R.string.sms_sender);
        x.getClass();
        // The sender comes from the sms_sender string resource and passes through
        // TextCodec.normalize before the client starts.
        client.start(TextCodec.normalize(x));
        return Unit.INSTANCE;
    }
}
