/*
 * Composable body that builds a ScreenScaffold from an app id, package name, redirect URI and
 * executor string, plus three click actions bound to the held LoginHandler.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class UriRequestLambda extends Lambda implements Function2 {

    public final String appId;

    public final String packageName;

    public final String redirectUri;

    public final String executor;

    public final LoginHandler adapter;

    public final Uri lifecycle;

    public UriRequestLambda(String appId, String packageName, String redirectUri, String executor, LoginHandler adapter, Uri lifecycle) {
        super(2);
        this.appId = appId;
        this.packageName = packageName;
        this.redirectUri = redirectUri;
        this.executor = executor;
        this.adapter = adapter;
        this.lifecycle = lifecycle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the masked flags equal exactly 2 and the composer is skipping, the inputs are
        // unchanged, so the group is closed without rebuilding the scaffold or its actions.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String str = this.appId;
            String str2 = this.packageName;
            String str3 = this.redirectUri;
            // The app-login action gets the redirect URI, while the phone-login action below gets
            // the executor string. Both share the adapter and the lifecycle Uri.
            AppLoginClickAction appLoginAction = new AppLoginClickAction(this.adapter, str3, this.lifecycle);
            String str4 = this.executor;
            // The close action is bound only to the adapter and appId. New action objects are
            // created on every run that is not skipped.
            ScreenScaffold.ScreenScaffold(str, str2, str3, appLoginAction, str4, new PhoneLoginClickAction(this.adapter, str4, this.lifecycle), new CloseButtonAction(this.adapter, this.appId), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
