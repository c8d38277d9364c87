/*
 * Coroutine body with no suspension points. It builds one key by concatenating key and
 * retainedStateRegistry. Under that key, on the UiStateStore taken from the source ElkEventPoster,
 * it sets the ElkRoot loading flag to true and then the link loading flag to false. Each run
 * completes in a single invokeSuspend call and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CommonUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ToggleStateUpdater extends SuspendLambda implements Function2 {
    public final ElkEventPoster sourceView;
    public final String key;
    public final String retainedStateRegistry;

    public ToggleStateUpdater(ElkEventPoster sourceView, String key, String retainedStateRegistry, Continuation continuation) {
        super(2, continuation);
        this.sourceView = sourceView;
        this.key = key;
        this.retainedStateRegistry = retainedStateRegistry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new copy with the same captured values and the supplied continuation.
        // The scope object is not stored.
        return new ToggleStateUpdater(this.sourceView, this.key, this.retainedStateRegistry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments, builds a fresh instance and runs its body immediately with Unit as
        // the starting result.
        return ((ToggleStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before either store update happens.
        ResultKt.throwOnFailure(obj);
        ((UiStateStore) ElkEventPoster.getStore(this.sourceView)).setLoadingElkRoot(CommonUtils.concat(this.key, this.retainedStateRegistry), true);
        ((UiStateStore) ElkEventPoster.getStore(this.sourceView)).setLinkLoading(CommonUtils.concat(this.key, this.retainedStateRegistry), false);
        return Unit.INSTANCE;
    }
}
