/*
 * A zero-argument supplier that returns the FragmentActivity captured at construction, so code
 * expecting a Function0 gets that same activity on each invoke.
 */
package org.koin.generated.DefaultKy;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentActivityProvider2 extends Lambda implements Function0 {
    /**
     * Held by a strong reference for as long as this supplier is reachable.
     */
    public final FragmentActivity activity;

    public FragmentActivityProvider2(final FragmentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity;
    }
}
