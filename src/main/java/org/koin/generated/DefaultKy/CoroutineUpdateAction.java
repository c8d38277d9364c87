/*
 * Coroutine body that sends an ElementEvent for the scroll section to the visibility controller,
 * but only when auto-input control is on and the ElementState held in animatedValue is not
 * visible. create copies the four captured values into a fresh instance bound to the given
 * continuation, and invoke runs invokeSuspend on that copy. The body has no suspension point, so
 * it finishes in one step.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.FloatState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineUpdateAction extends SuspendLambda implements Function2 {

    public final boolean controlAutoInput;

    public final ElkVisibilityController effect;

    public final ELKScrollSection state;

    public final FloatState animatedValue;

    public CoroutineUpdateAction(boolean controlAutoInput, ElkVisibilityController effect, ELKScrollSection state, FloatState animatedValue, Continuation continuation) {
        super(2, continuation);
        this.controlAutoInput = controlAutoInput;
        this.effect = effect;
        this.state = state;
        this.animatedValue = animatedValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoroutineUpdateAction(this.controlAutoInput, this.effect, this.state, this.animatedValue, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineUpdateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value is a Kotlin Result failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // animatedValue is read only when controlAutoInput is true, because of short-circuit
        // evaluation, and it must then hold an ElementState or the cast throws.
        if (this.controlAutoInput && !((ElementState) this.animatedValue.getValue()).visible) {
            this.effect.onAction(new ElementEvent(this.state));
        }
        return Unit.INSTANCE;
    }
}
