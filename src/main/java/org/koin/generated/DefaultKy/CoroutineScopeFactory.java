/*
 * Builds a new coroutine scope on each call by combining the IO dispatcher, a fresh job and the
 * owner's gammaService value as a context element.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.ContextElement;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CoroutineScopes;
import kotlinx.coroutines.Dispatchers;
import unnamed.IoDispatcher2;
import unnamed.Jobs;
import kotlin.jvm.internal.Lambda;

public final class CoroutineScopeFactory extends Lambda implements Function0 {
    public final LazyServiceHolder owner;

    public CoroutineScopeFactory(LazyServiceHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
        // Each invoke creates its own job, so scopes from separate calls do not share one, and
        // gammaService is read at call time.
        return CoroutineScopes.createScope(IoDispatcher2.IO.plus(Jobs.createJob()).plus((ContextElement) this.owner.gammaService.getValue()));
    }
}
