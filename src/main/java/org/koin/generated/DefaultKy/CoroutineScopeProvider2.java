/*
 * Function0 that builds a new coroutine scope on each call. The scope combines the IO dispatcher
 * limited to a parallelism of one, a fresh job, and the holder's lazily resolved gammaService as a
 * context element.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.ContextElement;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CoroutineScopes;
import unnamed.DispatcherProvider;
import kotlinx.coroutines.Dispatchers;
import unnamed.Jobs;
import kotlin.jvm.internal.Lambda;

public final class CoroutineScopeProvider2 extends Lambda implements Function0 {
    public final LazyServiceHolder holder;

    public CoroutineScopeProvider2(LazyServiceHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Because each call creates a new job, scopes made by separate calls can be cancelled
        // independently of one another.
        return CoroutineScopes.createScope(DispatcherProvider.IO.limitedParallelism(1).plus(Jobs.createJob()).plus((ContextElement)this.holder.gammaService.getValue()));
    }
}
