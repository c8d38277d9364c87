/*
 * Coroutine body that, for one key, marks the updater's storage as loading the elk root and clears
 * its link-loading flag.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleSuspendLambda extends SuspendLambda implements Function2 {
    public final ElkWidgetUpdater updater;
    public final String key;

    /**
     * Keeps the updater and key so create can copy them into a new instance for each run.
     */
    public ToggleSuspendLambda(ElkWidgetUpdater elkWidgetUpdater, String str, Continuation continuation) {
        super(2, continuation);
        this.updater = elkWidgetUpdater;
        this.key = str;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleSuspendLambda(this.updater, this.key, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance bound to the given continuation and runs its body at
        // once.
        return ((ToggleSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value. The body then runs to the end without
        // suspending, and the storage is cast to AuthSessionStorage for both updates.
        ResultKt.throwOnFailure(obj);
        ((AuthSessionStorage) this.updater.storage).setLoadingElkRoot(this.key, true);
        ((AuthSessionStorage) this.updater.storage).setLinkLoading(this.key, false);
        // Completes with Unit after setting the loading flag on and the link-loading flag off for
        // the same key.
        return Unit.INSTANCE;
    }
}
