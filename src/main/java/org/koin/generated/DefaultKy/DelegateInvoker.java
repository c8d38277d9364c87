/*
 * Two-argument callback that takes a Composer and an integer and re-invokes AuthRetryHelper.retry
 * with the owner, block, modifier, timings and retry count captured at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class DelegateInvoker extends Lambda implements Function2 {
    public final SessionOwner owner;
    public final Function2 block;
    public final Modifier scope;
    public final long timeoutMs;
    public final long firstMs;
    public final long secondMs;
    public final long thirdMs;
    public final int changedBits;
    public final int retries;

    public DelegateInvoker(SessionOwner owner, Function2 block, Modifier scope, long timeoutMs, long firstMs, long secondMs, long thirdMs, int changedBits, int retries) {
        super(2);
        this.owner = owner;
        this.block = block;
        this.scope = scope;
        this.timeoutMs = timeoutMs;
        this.firstMs = firstMs;
        this.secondMs = secondMs;
        this.thirdMs = thirdMs;
        this.changedBits = changedBits;
        this.retries = retries;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming integer is read and discarded. Instead, the stored changedBits with its
        // lowest bit set go through updateChangedFlags, and retries is passed unchanged.
        AuthRetryHelper.retry(owner, block, scope, timeoutMs, firstMs, secondMs, thirdMs, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), retries);
        return Unit.INSTANCE;
    }
}
