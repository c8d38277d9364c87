/*
 * Callback for SIDWebAuthActivity that sends a webViewNotAllow event through the activity's view
 * model, opens the activity's webAuthUrl in a custom tab via SID.Login, and then finishes the
 * activity.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.init.SID;
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import kotlin.jvm.internal.Lambda;

public final class WebAuthLoginAction extends Lambda implements Function0 {
	public final SIDWebAuthActivity activity;

	public WebAuthLoginAction(SIDWebAuthActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		AuthResultReporter viewModel = SIDWebAuthActivity.getViewModel(activity);
		// The event carries the cached partner id, the app package name and the current partner
		// id; the trailing 643 is passed as given.
		WebAuthResult result = new WebAuthResult(((StandsStorage) viewModel.authConfig).partnerIdCache,
				AppInfo.getPackageName2(), ((StandsStorage) viewModel.authConfig).getPartnerId(), "webViewNotAllow", null, "Show", 643);
		// The event is sent before the custom tab is opened, so the report goes out even if the
		// launch fails.
		viewModel.eventSender.send(result);
		SID.Login login = SID.Login.INSTANCE;
		SIDWebAuthActivity activity2 = activity;
		String url = activity2.webAuthUrl;
		Uri parse = Uri.parse(url);
		login.loginWithIDToCustomTab(activity2, parse);
		// The activity finishes once the custom tab has been launched, so it does not stay open
		// behind it.
		activity.finish();
		return Unit.INSTANCE;
	}
}
