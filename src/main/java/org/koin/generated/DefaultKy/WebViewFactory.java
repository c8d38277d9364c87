/*
 * Builds the WebView for a composable host from a Context. It creates the view, publishes it to
 * shared state and wires listeners that receive the navigation and URL states. It then restores a
 * saved page or loads the current URL, and attaches a lifecycle action. Any Throwable during setup
 * is caught, the failure callback runs, and an empty View is returned instead, so the host always
 * gets a view.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.ResultCompanion;
import unnamed.ResultValue;
import unnamed.ViewScope;

public final class WebViewFactory extends Lambda implements Function1<Context, View> {
    public final Function0<Unit> $onBack;
    public final Function1<String, Unit> $onClose;
    public final Function1<String, Unit> $onForward;
    public final Function0<Unit> $onReload;
    public final Function0<Unit> onStop;
    public final SavedArguments $widthSpec;
    public final MutableState<WebView> $webView;
    public final MutableState<Boolean> progressState;
    public final MutableState<Boolean> forwardState;
    public final MutableState<String> $progressState;
    public final MutableState<String> $webViewState;
    public final Function0<Unit> $availableSpace;
    public final Function0<Unit> $xPosition;

    /**
     * The ViewScope argument is not stored. The other callbacks and states are kept so that each
     * call of invoke can build a fresh WebView sharing the same state objects.
     */
    public WebViewFactory(ViewScope viewScope, Function0<Unit> function0, Function1<String, Unit> function1, Function1<String, Unit> function12, Function0<Unit> function02, Function0<Unit> function03, SavedArguments savedArguments, MutableState<WebView> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, MutableState<String> mutableState4, MutableState<String> mutableState5, Function0<Unit> function04, Function0<Unit> function05) {
        super(1);
        this.$onBack = function0;
        this.$onClose = function1;
        this.$onForward = function12;
        this.$onReload = function02;
        this.onStop = function03;
        this.$widthSpec = savedArguments;
        this.$webView = mutableState;
        this.progressState = mutableState2;
        this.forwardState = mutableState3;
        this.$progressState = mutableState4;
        this.$webViewState = mutableState5;
        this.$availableSpace = function04;
        this.$xPosition = function05;
    }

    @Override // kotlin.jvm.functions.Function1
    public final View invoke(Context context) {
        Object result;
        Function0<Unit> function0 = this.$onBack;
        Function1<String, Unit> function1 = this.$onClose;
        Function1<String, Unit> function12 = this.$onForward;
        Function0<Unit> function02 = this.$onReload;
        Function0<Unit> function03 = this.onStop;
        SavedArguments savedArguments = this.$widthSpec;
        MutableState<WebView> mutableState = this.$webView;
        MutableState<Boolean> mutableState2 = this.progressState;
        MutableState<Boolean> mutableState3 = this.forwardState;
        MutableState<String> mutableState4 = this.$progressState;
        MutableState<String> mutableState5 = this.$webViewState;
        Function0<Unit> function04 = this.$availableSpace;
        try {
            ResultCompanion companion = ResultValue.Companion;
            WebView webView = new WebView(context);
            result = webView;
            // The WebView is published to state before configuration. If a later step throws, the
            // state still holds this partly set up WebView while the caller receives an empty
            // View.
            mutableState.setValue(webView);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its parent in both
            // width and height.
            webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // CanGoBackListener receives both Boolean states. SaveStateHandler receives the same
            // savedArguments that the restore step below reads, and StringStateSetter wraps the
            // string state mutableState4.
            WebViewHelper.configureWebView(webView, new CanGoBackListener(webView, mutableState2, mutableState3), function0, function1, function12, new SaveStateHandler(savedArguments, webView, mutableState3), function02, new StringStateSetter(mutableState4), function03);
            webView.requestFocus();
            Bundle bundle = savedArguments.arguments;
            // Restore the saved page if there is one, otherwise load the URL
            if (bundle == null) {
                webView.loadUrl(mutableState5.getValue());
            } else {
                webView.restoreState(bundle);
            }
            WebViewLifecycle.attachLifecycle(webView, new WebViewDisposeAction(webView, function04));
        } catch (Throwable th) {
            ResultCompanion companion2 = ResultValue.Companion;
            result = new Failure(th);
        }
        // A Failure maps to null and triggers the fallback below; on success, result is the
        // WebView created above.
        View view = (WebView) (result instanceof Failure ? null : result);
        if (view == null) {
            // $xPosition acts as the failure callback: it runs only when setup threw, and before
            // the placeholder View is built.
            this.$xPosition.invoke();
            view = new View(context);
        }
        return view;
    }
}
