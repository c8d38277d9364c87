/*
 * Zero-argument function that holds an Android Context given at construction and returns that same
 * reference on every invoke.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContextProvider2 extends Lambda implements Function0 {
    public final Context context;

    public ContextProvider2(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return this.context;
    }
}
