/*
 * A coroutine body that sends a FirstShow event for the captured scroll section to the target
 * listener and returns without suspending. create builds a new instance with the same listener and
 * section for each launch, and invoke creates one and runs it immediately.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendedActionRunner extends SuspendLambda implements Function2 {
    public final EventListener0 target;
    public final ELKScrollSection scrollSection;

    public SuspendedActionRunner(EventListener0 target, ELKScrollSection scrollSection, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.scrollSection = scrollSection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is unused; only the continuation changes between launches.
        return new SuspendedActionRunner(this.target, this.scrollSection, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendedActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure from the resume value is rethrown before the event is sent.
        ResultKt.throwOnFailure(obj);
        // Each run sends one event, so launching this coroutine twice for the same section sends
        // two FirstShow events.
        this.target.onEvent(new FirstShow(this.scrollSection));
        return Unit.INSTANCE;
    }
}
