/*
 * No-argument function that reads activity.webAuthUrl on each call, so it yields the field's
 * current value rather than one captured at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import kotlin.jvm.internal.Lambda;

public final class WebAuthActivityProperty extends Lambda implements Function0 {
    public final SIDWebAuthActivity activity;
    public WebAuthActivityProperty(SIDWebAuthActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.webAuthUrl;
    }
}
