/*
 * A zero-argument callback that closes the SIDWebAuthActivity it was built with by calling finish
 * on it, then returns Unit. Each invoke calls finish on that same stored activity.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import kotlin.jvm.internal.Lambda;

public final class WebAuthFinishAction extends Lambda implements Function0 {
    public final SIDWebAuthActivity activity;

    public WebAuthFinishAction(SIDWebAuthActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
