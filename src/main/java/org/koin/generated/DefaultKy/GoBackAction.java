/*
 * Back-press handler that reads the WebView from a MutableState at call time. It goes back in that
 * view's history, or runs the stored action when the state is empty or the view cannot go back.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class GoBackAction extends Lambda implements Function0 {
    public final Function0 action;
    public final MutableState webViewRef;

    public GoBackAction(Function0 action, MutableState webViewRef) {
        super(0);
        this.action = action;
        this.webViewRef = webViewRef;
    }

    @Override
    public final Object invoke() {
        WebViewHelper.goBackOrRun((WebView) this.webViewRef.getValue(), this.action);
        return Unit.INSTANCE;
    }
}
