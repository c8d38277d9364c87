/*
 * Two-argument callback taking a URL and a Boolean. It snapshots the WebView's state into a new
 * Bundle kept on the shared SavedArguments, then writes the Boolean into flagState.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class SaveStateHandler extends Lambda implements Function2 {
    public final SavedArguments savedArguments;
    public final WebView webView;
    public final MutableState flagState;

    public SaveStateHandler(SavedArguments savedArguments, WebView webView, MutableState flagState) {
        super(2);
        this.savedArguments = savedArguments;
        this.webView = webView;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String url = (String) o;
        Boolean flag = (Boolean) o1;
        SavedArguments savedArguments = this.savedArguments;
        // A new Bundle on each call replaces the previous snapshot instead of merging into it.
        Bundle bundle = new Bundle();
        this.webView.saveState(bundle);
        // Non-null arguments make WebViewUpdater skip its initial loadUrl on later updates.
        savedArguments.arguments = bundle;
        this.flagState.setValue(flag);
        return Unit.INSTANCE;
    }
}
