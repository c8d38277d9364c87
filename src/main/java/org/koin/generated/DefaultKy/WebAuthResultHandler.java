/*
 * Handles the URI that ends a web-auth flow. It sends one analytics event that marks the outcome
 * as success or failure and then closes the activity. Both events take the flow name and target
 * from the view model's arguments and the current analytics session id.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.init.SID;
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import kotlin.jvm.internal.Lambda;

public final class WebAuthResultHandler extends Lambda implements Function1 {
    public final SIDWebAuthActivity activity;

    public WebAuthResultHandler(SIDWebAuthActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        // The outcome is decided only by SID.Login's check of this URI.
        if (SID.Login.INSTANCE.isSuccessResultWebView$SIDSDK_release(uri)) {
            WebAuthViewModel viewModel = SIDWebAuthActivity.getViewModel(this.activity);
            String flowName = ((WebAuthArgs) viewModel.args).flowName;
            String sessionId = AnalyticsContext.getSessionId();
            String target = ((WebAuthArgs) viewModel.args).getTarget();
            // The success event uses the "success" status, the "Close" action and no screen value.
            AnalyticsEvent event = new AnalyticsEvent(flowName, sessionId, target, null, "success", "Close", 579);
            viewModel.analytics.send(event);
        } else {
            WebAuthViewModel viewModel = SIDWebAuthActivity.getViewModel(this.activity);
            String flowName = ((WebAuthArgs) viewModel.args).flowName;
            String sessionId = AnalyticsContext.getSessionId();
            String target = ((WebAuthArgs) viewModel.args).getTarget();
            // The failure event adds the "nativeScreen" value and uses the "fail" status.
            AnalyticsEvent event = new AnalyticsEvent(flowName, sessionId, target, "nativeScreen", "fail", "Close", 515);
            viewModel.analytics.send(event);
        }
        // Runs after either branch, so the activity closes whatever the outcome.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
