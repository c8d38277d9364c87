/*
 * A two-argument suspend block that, when run, fires a RippleEvent on the controller for the
 * captured section. It fires only if the hasData flag is set and the captured StateFlow's current
 * value is not yet loaded. It never suspends and always finishes with Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import unnamed.CoroutineScope2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionalEmitLambda extends SuspendLambda implements Function2 {
    public final boolean $hasData;
    public final StateFlow $state;
    public final ELKListSection $version;
    public final ElkVisibilityController this$0;

    public ConditionalEmitLambda(boolean z, ElkVisibilityController elkVisibilityController, ELKListSection eLKListSection, StateFlow stateFlow, Continuation continuation) {
        super(2, continuation);
        this.$hasData = z;
        this.this$0 = elkVisibilityController;
        this.$version = eLKListSection;
        this.$state = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invoke goes through create, so every run starts from a fresh instance that carries
        // the same captured values and the new continuation.
        return new ConditionalEmitLambda(this.$hasData, this.this$0, this.$version, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalEmitLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any work is done. Since the block has
        // no suspension points, the COROUTINE_SUSPENDED marker above is never returned.
        ResultKt.throwOnFailure(obj);
        // The state is read when the block runs, not when it was built. If loading finishes before
        // the block runs, no event is sent.
        if (this.$hasData && !((ElementState) this.$state.getValue()).loaded) {
            this.this$0.onAction(new RippleEvent(this.$version));
        }
        return Unit.INSTANCE;
    }
}
