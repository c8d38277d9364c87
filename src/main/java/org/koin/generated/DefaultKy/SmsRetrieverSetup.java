/*
 * Zero-argument action bound to a Fragment. It registers an activity-result launcher and publishes
 * it in SheetGlobals.launcher. Then, if the fragment has an activity, it builds an SmsApiClient
 * and starts it with a sender read from resources. The launcher is stored before the activity
 * check, so it is set even when no activity is available.
 */
package org.koin.generated.DefaultKy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.auth.R;

import unnamed.ApiCallbacks;
import unnamed.ClientOptions;
import unnamed.ClientSettings;
import unnamed.Descriptor2;
import unnamed.Dispatchers3;
import kotlin.jvm.internal.Lambda;
import unnamed.NoClientOptions;
import unnamed.ResultContract;
import unnamed.SignInOptionsBuilder;
import unnamed.SmsApiClient;

public final class SmsRetrieverSetup extends Lambda implements Function0 {
    public final Fragment this$0;

    public SmsRetrieverSetup(Fragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    // Registers the shared result launcher, then starts the SMS retriever client for the configured sender.
    @Override
    public final Object invoke() {
        // Results go to the shared SheetGlobals.resultHandler through the wrapper, so every
        // launcher registered this way reports to the same handler.
        Dispatchers3 launcher = this.this$0.registerForActivityResult(
                new ResultContract(2),
                new ActivityResultCallbackWrapper(SheetGlobals.resultHandler)
        );
        launcher.getClass();
        SheetGlobals.launcher = launcher;

        FragmentActivity activity = this.this$0.getActivity();
        // getActivity returns null when the fragment is not attached; in that case the SMS client
        // is never built or started.
        if (activity != null) {
            ApiCallbacks callbacks = SmsApiClient.CALLBACKS;
            SignInOptionsBuilder builder = SmsApiClient.BUILDER;
            Descriptor2 descriptor2 = new Descriptor2("SmsRetriever.API", callbacks, builder);
            ClientOptions options = NoClientOptions.INSTANCE;
            // The client is built with the activity in both context positions, no client options
            // and default settings.
            SmsApiClient client = new SmsApiClient(activity, activity, descriptor2, options, ClientSettings.DEFAULT);
            String sender = activity.getString(R.string.sms_sender);
            sender.getClass();
            // The resource string is passed through TextCodec.decodeBase64Safe before use, so the
            // resource must hold the encoded form.
            client.start(TextCodec.decodeBase64Safe(sender));
        }

        return Unit.INSTANCE;
    }
}
