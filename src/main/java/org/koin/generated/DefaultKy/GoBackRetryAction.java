/*
 * Same behaviour as a plain back handler: on invoke it takes the WebView the state holds now, goes
 * back if possible, and otherwise runs the stored action.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class GoBackRetryAction extends Lambda implements Function0 {
    public final Function0 action;
    public final MutableState webViewRef;

    public GoBackRetryAction(Function0 action, MutableState webViewRef) {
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
