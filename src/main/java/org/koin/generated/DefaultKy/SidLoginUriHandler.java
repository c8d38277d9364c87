/*
 * Starts a SID login from a URI that must carry state and nonce query parameters. Both are stored
 * in the shared auth state, an auth model is chosen and stored, and the choice is reported through
 * the result reporter. startLogin tries the SID app first and otherwise opens the prepared URI
 * through invoke; startPhoneLogin always uses invoke. invoke walks an ordered list of ways to open
 * the URI, from the in-app web auth activity to a system browser, and shows a toast when none
 * works.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import sid.sdk.auth.R;
import sid.sdk.global.models.TypeAuthModel;
import sid.sdk.init.SID;
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import unnamed.DeferredValue;
import unnamed.ErrorUtils;
import unnamed.Lazies;
import unnamed.LazyMode;

public final class SidLoginUriHandler implements ScopeOwner {
    public final AuthStateHolder authState;
    public final ActionHandler2 actionHandler;
    public final UriParser uriParser;
    public final StateFlowObserver stateObserver;
    public final AuthResultReporter resultReporter;
    /**
     * Resolved once, on first getValue with synchronized initialization, through
     * ResolveDependencyAction2. In this class only startPhoneLogin reads it.
     */
    public final DeferredValue tokenManager;

    public SidLoginUriHandler(AuthStateHolder authStateHolder, ActionHandler2 actionHandler2, UriParser uriBuilder, StateFlowObserver sessionProvider, AuthResultReporter resultSink) {
        this.authState = authStateHolder;
        this.actionHandler = actionHandler2;
        this.uriParser = uriBuilder;
        this.stateObserver = sessionProvider;
        this.resultReporter = resultSink;
        this.tokenManager = Lazies.createLazy(LazyMode.SYNCHRONIZED, ResolveDependencyAction2.INSTANCE);
    }

    /**
     * When state or nonce is missing, returns right after ErrorUtils.report without changing any
     * state. Otherwise the credentials are stored before any launch is tried.
     */
    public final void startLogin(Context context, Uri uri) {
        String queryParameter = uri.getQueryParameter("state");
        if (queryParameter == null) {
            ErrorUtils.report("state не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return;
        }
        String queryParameter2 = uri.getQueryParameter("nonce");
        if (queryParameter2 == null) {
            ErrorUtils.report("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return;
        }
        ((AuthSession) this.authState).setCredentials(queryParameter, queryParameter2);
        TypeAuthModel model;
        // The SID app is tried first; only when it cannot be started does the web model go
        // through invoke. The chosen model is stored in the auth state either way.
        if (SidLoginLauncher.launchSidLogin(uri)) {
            model = TypeAuthModel.APP_2_APP;
        } else {
            invoke(context, ((DefaultUriParser) this.uriParser).prepareUri(uri));
            model = TypeAuthModel.APP_2_WEB;
        }
        ((AuthSession) this.authState).setAuthModel(model);
        LoggerAuth.INSTANCE.log("SIDLogin", "SID start login with uri: " + uri);
        SID.Login.INSTANCE.logout();
        // The reported model matches the stored one. invoke's result is not consulted, so
        // APP_2_WEB is recorded even when invoke returns false.
        this.resultReporter.reportButtonClick(model);
    }

    /**
     * Tries these in order and returns true at the first success: the web auth activity when
     * WebView is available, settings enable it and the host is allowed; BrowserLauncher.launch;
     * the web auth activity again without the settings check; BrowserLauncher.launchBrowser. For
     * example, settings disabled, launch failing, an allowed host and WebView present give the
     * third branch.
     */
    public final boolean invoke(Context context, Uri uri) {
        LoggerAuth.INSTANCE.log("SIDLogin", "SID start OIDC with uri: " + uri);
        if (WebViewAvailability.isWebViewAvailable() && this.stateObserver.getStateHolder().settings.isEnabled() && HostAllowlist.isAllowedHost(uri)) {
            LoggerAuthKt.logLazy("LOGIN_CONTEXT", new SidLoginLogLambda(uri));
            int initMarker = SIDWebAuthActivity.initMarker;
            context.startActivity(WebAuthIntents.createIntent(context, uri));
            return true;
        }
        if (BrowserLauncher.launch(context, uri)) {
            LoggerAuthKt.logLazy("LOGIN_CONTEXT", new CustomTabsUriLogger(uri));
            AuthAnalytics.trackAuthEvent();
            return true;
        }
        if (WebViewAvailability.isWebViewAvailable() && HostAllowlist.isAllowedHost(uri)) {
            LoggerAuthKt.logLazy("LOGIN_CONTEXT", new WebViewUriLogLambda(uri));
            int initMarker = SIDWebAuthActivity.initMarker;
            context.startActivity(WebAuthIntents.createIntent(context, uri));
            return true;
        }
        if (BrowserLauncher.launchBrowser(context, uri)) {
            LoggerAuthKt.logLazy("LOGIN_CONTEXT", new LaunchBrowserLogMessage(uri));
            return true;
        }
        // When nothing worked, a short toast (duration 0 is Toast.LENGTH_SHORT) shows the
        // not-found resource text after TextCodec.decode, and false is returned.
        LoggerAuthKt.logLazy("LOGIN_CONTEXT", new UriNotFoundMessage(uri));
        String string = context.getString(R.string.sid_browser_not_found_toast);
        Toast.makeText(context, TextCodec.decode(string), 0).show();
        return false;
    }

    public final boolean startPhoneLogin(Context context, Uri uri) {
        String queryParameter = uri.getQueryParameter("state");
        if (queryParameter == null) {
            ErrorUtils.report("state не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return false;
        }
        String queryParameter2 = uri.getQueryParameter("nonce");
        if (queryParameter2 == null) {
            ErrorUtils.report("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()");
            return false;
        }
        ((AuthSession) this.authState).setCredentials(queryParameter, queryParameter2);
        ((AuthSession) this.authState).setAuthModel(TypeAuthModel.APP_2_WEB);
        // Unlike startLogin, the model is set to APP_2_WEB before launching, and the reported
        // model is read back from the auth state afterwards. The return value is invoke's result.
        boolean started = invoke(context, ((DefaultUriParser) this.uriParser).prepareUri(uri));
        TypeAuthModel authModel = ((AuthSession) this.authState).getAuthModel();
        LoggerAuth.INSTANCE.log("SIDLogin", "SID start login with phone uri: " + uri);
        ((AppTokenManager) this.tokenManager.getValue()).refreshSession();
        this.resultReporter.reportButtonClick(authModel);
        return started;
    }

}
