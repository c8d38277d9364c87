/*
 * Builds a coroutine scope on each invocation from the base context plus a new job plus the
 * context element taken from the owner's gammaService.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.ContextElement;
import unnamed.CoroutineScopes;
import unnamed.DispatcherHolder;
import unnamed.Jobs;
import kotlin.jvm.internal.Lambda;
import unnamed.ScopeContext;
import unnamed.TaskDispatcher;

public final class ScopeProvider extends Lambda implements Function0 {
    public final LazyServiceHolder this$0;

    public ScopeProvider(LazyServiceHolder lazyServiceHolder) {
        super(0);
        this.this$0 = lazyServiceHolder;
    }

    @Override
    public final Object invoke() {
        TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        // gammaService is read when invoke runs, and each call yields a separate scope with its
        // own job.
        return CoroutineScopes.create(ScopeContext.base.plus(Jobs.newJob()).plus((ContextElement) this.this$0.gammaService.getValue()));
    }
}
