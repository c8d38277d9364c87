/*
 * A suspend block with two arguments that, when run, sends a HandshakeContext built from the
 * captured ELKSpacerData to the captured controller's onAction. It then finishes with Unit without
 * ever suspending. invoke creates a fresh instance for the given continuation and runs it at once;
 * the scope argument is cast but not otherwise used.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineScope2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmitSuspendLambda extends SuspendLambda implements Function2 {
    public final ElkVisibilityController $owner;
    public final ELKSpacerData $startState;

    public EmitSuspendLambda(ElkVisibilityController elkVisibilityController, ELKSpacerData eLKSpacerData, Continuation continuation) {
        super(2, continuation);
        this.$owner = elkVisibilityController;
        this.$startState = eLKSpacerData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSuspendLambda(this.$owner, this.$startState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitSuspendLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown here, so onAction is never called after an error.
        ResultKt.throwOnFailure(obj);
        this.$owner.onAction(new HandshakeContext(this.$startState));
        return Unit.INSTANCE;
    }
}
