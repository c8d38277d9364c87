/*
 * Zero-argument callback tied to one SIDWebAuthActivity. Each invoke gets that activity's view
 * model, builds a NativeWebViewErrorForAuth event tagged "Click" from the partner settings and
 * AppInfo's package name, and passes the event to the view model's reporter.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import kotlin.jvm.internal.Lambda;

public final class ClickTrackingAction extends Lambda implements Function0 {
    public final SIDWebAuthActivity activity;

    public ClickTrackingAction(SIDWebAuthActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AuthResultReporter resultReporter = SIDWebAuthActivity.getViewModel(activity);
        // authConfig is cast to StandsStorage for both partner values, so any other config type
        // throws ClassCastException here.
        NativeWebViewErrorForAuth errorForAuth = new NativeWebViewErrorForAuth(((StandsStorage) resultReporter.authConfig).partnerIdCache, AppInfo.getPackageName2(), ((StandsStorage) resultReporter.authConfig).getPartnerId(), "Click");
        resultReporter.reporter.report(errorForAuth);
        return Unit.INSTANCE;
    }
}
