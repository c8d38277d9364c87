/*
 * Coroutine body that acts only while enabled is true and shownState holds false: it maps the
 * DisplayOrder in orderState to a string, hands the callback a copy of target built with that
 * string, then flips shownState to true. The flag lives in a shared MutableState, so every
 * instance made by create sees the same guard and the step runs at most once across them.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ErrorReporter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
/**
 * Один раз передаёт в обратный вызов копию цели с выбранным порядком отображения.
 */
public final class DisplayOrderLambda extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final Function1 callback;
    public final ActionHandler target;
    public final MutableState shownState;
    public final MutableState orderState;

    /**
     * Arity 2 matches invoke's two arguments, the scope and the continuation.
     */
    public DisplayOrderLambda(boolean z, Function1 function1, ActionHandler actionHandler, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.callback = function1;
        this.target = actionHandler;
        this.shownState = mutableState;
        this.orderState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisplayOrderLambda(this.enabled, this.callback, this.target, this.shownState, this.orderState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DisplayOrderLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.enabled && !(Boolean) this.shownState.getValue()) {
            String str;
            // Ordinals 0, 1 and 2 give "front", "reverse" and "hide"; any other ordinal reports an
            // unmatched branch and returns null instead of Unit, leaving shownState untouched.
            switch (((DisplayOrder) this.orderState.getValue()).ordinal()) {
                case 0 -> str = "front";
                case 1 -> str = "reverse";
                case 2 -> str = "hide";
                default -> {
                    ErrorReporter.noWhenBranchMatched();
                    return null;
                }
            }
            Function1 function1 = this.callback;
            // A null callback skips delivery, but the step still counts as done below.
            if (function1 != null) {
                function1.invoke(ActionHandler.copy$default(this.target, null, null, null, str, null, 402653183));
            }
            // Set only after the callback returns, so if the callback throws, shownState stays
            // false and a later run tries again.
            this.shownState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
