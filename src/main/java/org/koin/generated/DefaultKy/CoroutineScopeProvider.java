/*
 * Lazily creates a coroutine scope on the Default dispatcher, combined with a new Job and the
 * context element held by the holder's gammaService.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.ContextElement;
import unnamed.CoroutineScopes;
import kotlinx.coroutines.Dispatchers;
import unnamed.Jobs;
import kotlin.jvm.internal.Lambda;

public final class CoroutineScopeProvider extends Lambda implements Function0 {
    public final LazyServiceHolder $this_coroutineScope$inlined;

    public CoroutineScopeProvider(LazyServiceHolder holder) {
        super(0);
        this.$this_coroutineScope$inlined = holder;
    }

    @Override
    public final Object invoke() {
        // Each invoke creates a new Job, so each returned scope can be cancelled separately from
        // any earlier one.
        return CoroutineScopes.create(Dispatchers.Default.plus(Jobs.create()).plus((ContextElement) this.$this_coroutineScope$inlined.gammaService.getValue()));
    }
}
