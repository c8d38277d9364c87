/*
 * Reject handler for the web-auth screen. It sends a WebAuthReject event to the activity's auth
 * state holder and reports a "reject" analytics event built from the partner id, package name and
 * module name. It then finishes the activity.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.auth.utils.events.AuthEvents;
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import kotlin.jvm.internal.Lambda;

public final class WebAuthRejectAction extends Lambda implements Function0 {

    public final SIDWebAuthActivity activity;

    public WebAuthRejectAction(SIDWebAuthActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The holder is cast to DefaultAuthStateHolder to handle the event, so binding any other
        // AuthStateHolder implementation makes this throw a ClassCastException.
        AuthStateHolder authState = (AuthStateHolder) this.activity.authState$delegate.getValue();
        AuthEvents.WebAuthReject reject = AuthEvents.WebAuthReject.INSTANCE;
        ((DefaultAuthStateHolder) authState).handleEvents(reject);
        AuthResultReporter viewModel = SIDWebAuthActivity.getViewModel(this.activity);
        WebAuthResult result = new WebAuthResult(((AuthConfig) viewModel.config).partnerId,
                AppInfo.getPackageName2(), ((AuthConfig) viewModel.config).getModuleName(), null, "reject", "Show", 579);
        viewModel.analytics.reportEvent(result);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
