/*
 * Starts the SMS Retriever for the captured context and then registers the shared
 * SIDSMSBroadcastReceiver for the SMS_RETRIEVED broadcast. It builds an SmsRetrieverClient from an
 * API descriptor, default client options and the default clock. It then submits one write call
 * built through TaskApiFactory before registering the receiver.
 */
package org.koin.generated.DefaultKy;

import android.content.ContextWrapper;
import android.content.IntentFilter;

import com.google.android.gms.common.Feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver;

import unnamed.ApiCallBuilder;
import unnamed.ApiCallLambda;
import unnamed.ApiCallbacks;
import unnamed.ApiClient;
import unnamed.ClientCallbacks;
import unnamed.ClientDefaults;
import unnamed.ClockSource;
import unnamed.ColorUtils2;
import unnamed.Descriptor2;
import unnamed.FeatureHolder;
import kotlin.jvm.internal.Lambda;
import unnamed.SignInOptionsBuilder;
import unnamed.SmsRetrieverClient;
import unnamed.TaskApiFactory;

public final class StartSmsRetrieverAction extends Lambda implements Function0 {
    public final ContextWrapper $context;

    public StartSmsRetrieverAction(ContextWrapper contextWrapper) {
        super(0);
        this.$context = contextWrapper;
    }

    @Override
    public final Object invoke() {
        ContextWrapper contextWrapper = this.$context;
        ApiCallbacks client = SmsRetrieverClient.apiCallbacks;
        SignInOptionsBuilder apiOptions = SmsRetrieverClient.signInOptions;
        // Descriptor joining the API name with the callbacks and options the client is built from.
        Descriptor2 api = new Descriptor2("SmsRetriever.API", client, apiOptions);
        ClockSource settings = ClockSource.DEFAULT;
        ClientCallbacks options = ClientDefaults.defaultOptions;
        // The null second argument is passed as is; the client gets the context, descriptor,
        // default options and clock.
        ApiClient smsRetrieverClient = new SmsRetrieverClient(contextWrapper, null, api, options, settings);
        ApiCallBuilder apiCallBuilder = TaskApiFactory.builder();
        // The call's body is an ApiCallLambda bound to this client with selector 2.
        apiCallBuilder.builder = new ApiCallLambda(smsRetrieverClient, 2);
        // The call carries exactly one feature, taken from FeatureHolder.
        apiCallBuilder.features = new Feature[]{FeatureHolder.feature};
        apiCallBuilder.listener = 1567;
        // The write is submitted before the receiver is registered.
        smsRetrieverClient.doWrite(1, apiCallBuilder.build());
        ContextWrapper contextWrapper2 = this.$context;
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The receiver is taken from SheetGlobals.receiver, state shared outside this action, and
        // is registered for the SMS_RETRIEVED action only.
        ColorUtils2.registerReceiver(contextWrapper2, (SIDSMSBroadcastReceiver) SheetGlobals.receiver.getValue(), filter, null);
        SheetGlobals.registered = false;
        return Unit.INSTANCE;
    }
}
