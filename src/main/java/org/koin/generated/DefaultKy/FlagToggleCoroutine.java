/*
 * Coroutine body that, for one link id, marks the store's root as loading and clears that link's
 * loading flag, all without suspending. Each start goes through invoke, which builds a fresh copy
 * via create and then runs its body.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagToggleCoroutine extends SuspendLambda implements Function2 {
    public final String $linkId;
    public final ElkDataSyncer $manager;

    public FlagToggleCoroutine(ElkDataSyncer elkDataSyncer, String str, Continuation continuation) {
        super(2, continuation);
        this.$manager = elkDataSyncer;
        this.$linkId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into a new instance bound to the given continuation; the
        // scope argument is not used.
        return new FlagToggleCoroutine(this.$manager, this.$linkId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the store is not touched in
        // that case.
        ResultKt.throwOnFailure(obj);
        ((UiStateStore) this.$manager.store).setLoadingElkRoot(this.$linkId, true);
        ((UiStateStore) this.$manager.store).setLinkLoading(this.$linkId, false);
        return Unit.INSTANCE;
    }
}
