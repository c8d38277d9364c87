/*
 * Static WebView helpers: back navigation with a fallback, character-by-character text entry, and
 * two setup routines. Each setup routine fixes the view's settings, wipes history, cache and form
 * data, and installs a client wired to caller callbacks. Each one resolves a ContainerDependency
 * lazily, reuses or builds and caches its X509TrustManager, and passes null to the client if
 * building throws. configureWebView always publishes a callback to SheetGlobals.webViewCallback;
 * the masked variant does so unless bit 2 is set.
 */
package org.koin.generated.DefaultKy;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.DeferredValue;
import kotlin.Result.Failure;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public abstract class WebViewHelper {
    /**
     * Each lazy is computed once, on first access, under a lock.
     */
    public static final DeferredValue primaryLazy = LazyFactory2.createSynchronizedLazy(AltHostProvider.INSTANCE);
    public static final DeferredValue secondaryLazy = LazyFactory2.createSynchronizedLazy(HostProvider.INSTANCE);
    public static final DeferredValue tertiaryLazy = LazyFactory2.createSynchronizedLazy(HostProviderC.INSTANCE);

    /**
     * Navigates back if possible, otherwise invokes the provided action.
     *
     * @param webView The web view instance to check for back navigation, or null.
     * @param action The action to invoke if back navigation is not possible.
     */
    public static final void goBackOrRun(WebView webView, Function0 action) {
        action.getClass();
        // A null view is treated like one with no history, so the action runs.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            action.invoke();
        }
    }

    /**
     * Requests focus and commits each character of the provided text through the WebView's input connection.
     */
    public static final void typeText(WebView webView, String text) {
        webView.getClass();
        text.getClass();
        webView.requestFocus();
        // A fresh EditorInfo is used on each call; if the view offers no input connection, the
        // text is dropped without error.
        InputConnection ic = webView.onCreateInputConnection(new EditorInfo());
        if (ic != null) {
            for (int i = 0; i < text.length(); i++) {
                // A cursor position of 1 places the cursor after each committed character, so "ab"
                // arrives as "a" then "b" in order.
                ic.commitText(String.valueOf(text.charAt(i)), 1);
            }
        }
    }

    /**
     * Configures a [WebView]'s settings, clears its state and installs a web view client built from the given callbacks.
     *
     * @param webView The [WebView] instance to configure.
     */
    public static final void configureWebView(WebView webView, CanGoBackListener canGoBackCallback, Function0 goBack, Function1 openScheme, Function1 onSubmitPressed, SaveStateHandler onNavigate, Function0 onLoadingChange, StringStateSetter pageStarted, Function0 pageFinished) {
        webView.getClass();
        canGoBackCallback.getClass();
        goBack.getClass();
        openScheme.getClass();
        onSubmitPressed.getClass();
        onNavigate.getClass();
        onLoadingChange.getClass();
        pageStarted.getClass();
        pageFinished.getClass();
        // A new lazy is built on every call and read once below.
        DeferredValue containerLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolverSingleton.INSTANCE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so pages load from the network.
        webView.getSettings().setCacheMode(2);
        webView.clearHistory();
        // The true argument also clears disk cache files, not just memory.
        webView.clearCache(true);
        webView.clearFormData();
        ContainerDependency container = (ContainerDependency) containerLazy.getValue();
        container.getClass();
        Object res;
        try {
            ResultCompanion companion = ResultValue.Companion;
            // While the container holds a cached trust manager, later configurations reuse it
            // instead of creating another.
            res = container.cachedTrustManager;
            if (res == null) {
                X509TrustManager createdManager = container.createTrustManager(container.trustConfig);
                res = createdManager;
                container.cachedTrustManager = createdManager;
            }
        } catch (Throwable error) {
            ResultCompanion companion2 = ResultValue.Companion;
            // A failure while creating the trust manager is recorded here, and the client then
            // receives null instead.
            res = new Failure(error);
        }
        Object trustManagerResult = !(res instanceof Failure) ? res : null;
        // The client gets the trust manager, URL-change and URI-open handlers, two handlers that
        // pass URI strings to pageStarted, and the back callbacks.
        webView.setWebViewClient(new ConfiguredWebViewClient((X509TrustManager) trustManagerResult, new UrlChangeHandler(onNavigate, pageFinished), EmptyWebViewListener.instance, new UriOpenHandler(openScheme, webView), new UriStringForwarder(pageStarted), new UriStringNotifier(pageStarted), canGoBackCallback, goBack));
        // Replaces any earlier callback, so SheetGlobals now targets this WebView.
        SheetGlobals.webViewCallback = new WebViewUrlLoader(webView);
    }

    /**
     * Each set bit in flags replaces one argument with its default before the shared setup runs.
     * For example, flags 6 keeps callbackUri, turns off text-input registration and swaps
     * onOpenUri for DefaultCallbacks.CALLBACK.
     */
    public static void configureWebViewOptions$default(WebView webView, boolean callbackUri, LoadingListener onOpenUri, Function0 onSubmitPressed, Function1 onNavigate, PdfUrlListener onLoadingChange, Function0 pageStarted, Function0 pageFinished, Function2 selectDownloadUri, int flags) {
        boolean registerTextInput = true;
        // Bit 1 forces callbackUri to false, and bit 2 clears registerTextInput, which otherwise
        // stays true.
        boolean callbackUriEnabled = (flags & 1) != 0 ? false : callbackUri;
        if ((flags & 2) != 0) {
            registerTextInput = false;
        }
        // Bits 4 through 128 each pick a default: Function1 slots get DefaultCallbacks.CALLBACK,
        // Function0 slots get DefaultCallbacks.ACTION, and selectDownloadUri has no bit.
        Function1 openUriCallback = (flags & 4) != 0 ? DefaultCallbacks.CALLBACK : onOpenUri;
        Function0 submitCallback = (flags & 8) != 0 ? DefaultCallbacks.ACTION : onSubmitPressed;
        Function1 navigateCallback = (flags & 16) != 0 ? DefaultCallbacks.CALLBACK : onNavigate;
        Function1 loadingChangeCallback = (flags & 32) != 0 ? DefaultCallbacks.CALLBACK : onLoadingChange;
        Function0 startedCallback = (flags & 64) != 0 ? DefaultCallbacks.ACTION : pageStarted;
        Function0 finishedCallback = (flags & 128) != 0 ? DefaultCallbacks.ACTION : pageFinished;
        // Null checks run after defaults are applied, so a null argument whose bit is set is
        // accepted.
        webView.getClass();
        openUriCallback.getClass();
        submitCallback.getClass();
        navigateCallback.getClass();
        loadingChangeCallback.getClass();
        startedCallback.getClass();
        finishedCallback.getClass();
        selectDownloadUri.getClass();
        // Same setup as configureWebView, except the container comes from DependencyResolver16.
        DeferredValue containerLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver16.instance);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(2);
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        ContainerDependency container = (ContainerDependency) containerLazy.getValue();
        container.getClass();
        Object res;
        try {
            ResultCompanion companion = ResultValue.Companion;
            res = container.cachedTrustManager;
            if (res == null) {
                X509TrustManager createdManager = container.createTrustManager(container.trustConfig);
                res = createdManager;
                container.cachedTrustManager = createdManager;
            }
        } catch (Throwable error) {
            ResultCompanion companion2 = ResultValue.Companion;
            res = new Failure(error);
        }
        Object trustManagerResult = !(res instanceof Failure) ? res : null;
        // openUriCallback is used twice, as PdfDownloadHandler's loading callback and directly by
        // the client; loadingChangeCallback receives PDF URLs that could not be opened.
        webView.setWebViewClient(new ExtendedWebViewClient((X509TrustManager) trustManagerResult, new UrlChangeHandler2(selectDownloadUri, finishedCallback), EmptyWebViewPageListener.instance, new ConditionalUriOpenHandler(navigateCallback, callbackUriEnabled, webView), new PdfLinkHandler(webView, startedCallback), new PdfDownloadHandler(openUriCallback, webView, loadingChangeCallback), openUriCallback, submitCallback));
        // With bit 2 set, SheetGlobals keeps whatever callback it held before.
        if (registerTextInput) {
            SheetGlobals.webViewCallback = new TextInputCommitter(webView);
        }
    }
}
