/*
 * Coroutine body that reports a first showing to an ElkVisibilityController: it sends a FirstShow
 * wrapping the captured ApplicationScope to onAction and finishes without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendRegistration extends SuspendLambda implements Function2 {
    public final ElkVisibilityController $target;
    public final ApplicationScope $value;

    public SuspendRegistration(ElkVisibilityController elkVisibilityController, ApplicationScope applicationScope, Continuation continuation) {
        super(2, continuation);
        this.$target = elkVisibilityController;
        this.$value = applicationScope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create copies both captured values into a new instance bound to the given
        // continuation, so the same lambda can be started more than once.
        return new SuspendRegistration(this.$target, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast; the body never uses it.
        return ((SuspendRegistration) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, so no action is sent in that
        // case.
        ResultKt.throwOnFailure(result);
        this.$target.onAction(new FirstShow(this.$value));
        return Unit.INSTANCE;
    }
}
