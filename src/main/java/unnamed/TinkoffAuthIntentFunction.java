/*
 * Two-argument function that turns a PKCE code challenge and its method into an Intent that starts
 * sign-in with an external identity provider. Mode 0, set by the two-argument constructor, builds
 * a VIEW intent for the provider's base URI and passes the client, challenge, callback, package
 * and redirect values as query parameters. Mode 1, set by the constructor that also takes a
 * web-view mode, targets the in-app web-view auth activity and passes the same values plus the
 * host as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import ru.evmebex.core.tid.ui.webView.TidWebViewAuthActivity;
import kotlin.jvm.internal.Lambda;

public final class TinkoffAuthIntentFunction extends Lambda implements Function2 {
    public final int mode;
    public final TinkoffAuth auth;
    public final Uri callbackUri;

    public TinkoffAuthIntentFunction(TinkoffAuth auth, Uri callbackUri, WebViewMode webViewMode) {
        super(2);
        this.mode = 1;
        this.auth = auth;
        this.callbackUri = callbackUri;
    }

    public TinkoffAuthIntentFunction(TinkoffAuth auth, Uri callbackUri) {
        super(2);
        this.mode = 0;
        this.auth = auth;
        this.callbackUri = callbackUri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Uri uri = this.callbackUri;
        TinkoffAuth auth = this.auth;
        switch (mode) {
            case 0:
                {
                    String codeChallenge = (String) obj;
                    String codeChallengeMethod = (String) obj2;
                    // Both arguments must be non-null; getClass throws NullPointerException on
                    // null.
                    codeChallenge.getClass();
                    codeChallengeMethod.getClass();
                    AuthConfig authConfig = auth.getAuthConfig();
                    String packageName = ((Context) auth.context).getPackageName();
                    authConfig.getClass();
                    uri.getClass();
                    // Parameters are appended to the config's base URI in this order, and the
                    // callback URI is sent in its string form.
                    Uri uriBuild = authConfig.baseUri.buildUpon().appendQueryParameter("clientId", "YOUR_CLIENT_ID")
                            .appendQueryParameter("code_challenge", codeChallenge).appendQueryParameter("code_challenge_method", codeChallengeMethod)
                            .appendQueryParameter("callback_url", uri.toString())
                            .appendQueryParameter("package_name", packageName)
                            .appendQueryParameter("redirect_uri", "exampleapp://tinkoff-auth-callback")
                            .appendQueryParameter("partner_sdk_version", "1.1.4-SNAPSHOT").build();
                    // The intent carries only an action and data, so Android resolves which app
                    // handles the URI.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uriBuild);
                    return intent;
                }
            default:
                {
                    String codeChallenge = (String) obj;
                    String codeChallengeMethod = (String) obj2;
                    codeChallenge.getClass();
                    codeChallengeMethod.getClass();
                    AuthConfig authConfig = auth.getAuthConfig();
                    Context context = (Context) auth.context;
                    context.getClass();
                    // The host is read from the auth helper and, among the values sent, appears
                    // only in this mode.
                    String host = (String) auth.host;
                    String callbackUrl = uri.toString();
                    callbackUrl.getClass();
                    authConfig.getClass();
                    // Explicit intent for the web-view activity; the phone extra is always null.
                    Intent intent = new Intent(context, TidWebViewAuthActivity.class).putExtra("host", host)
                            .putExtra("clientId", "YOUR_CLIENT_ID").putExtra("code_challenge", codeChallenge)
                            .putExtra("code_challenge_method", codeChallengeMethod)
                            .putExtra("redirect_uri", "exampleapp://tinkoff-auth-callback").putExtra("callback_url", callbackUrl)
                            .putExtra("phone", (String) null);
                    intent.getClass();
                    return intent;
                }
        }
    }
}
