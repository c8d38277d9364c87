/*
 * Function0 that, when invoked, reports a "Show" NativeWebViewErrorForAuth event through the view
 * model of the given SIDWebAuthActivity.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import kotlin.jvm.internal.Lambda;

public final class WebAuthShowAction extends Lambda implements Function0<Unit> {
    public final SIDWebAuthActivity activity;

    public WebAuthShowAction(SIDWebAuthActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        AuthResultReporter viewModel = SIDWebAuthActivity.access$getViewModel(this.activity);
        // The event carries the partner id cache and partner id from the view model's authConfig,
        // plus the app package name; authConfig must be a StandsStorage or the cast throws
        // ClassCastException.
        NativeWebViewErrorForAuth error = new NativeWebViewErrorForAuth(((StandsStorage) viewModel.authConfig).partnerIdCache,
                AppInfo.getPackageName2(), ((StandsStorage) viewModel.authConfig).getPartnerId(), "Show");
        viewModel.reporter.report(error);
        return Unit.INSTANCE;
    }
}
