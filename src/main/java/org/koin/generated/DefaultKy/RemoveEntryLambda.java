/*
 * Coroutine body that clears the loading state of one key for an ElkDataSyncer. It drops the key
 * from the owner's pendingRequests, then marks that key's ELK root as not loading in the owner's
 * store. create copies owner and key into a fresh instance for each start, and invoke runs that
 * copy.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveEntryLambda extends SuspendLambda implements Function2 {
    public final String key;
    public final ElkDataSyncer owner;

    public RemoveEntryLambda(ElkDataSyncer elkDataSyncer, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = elkDataSyncer;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveEntryLambda(this.owner, this.key, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveEntryLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure. The body has no suspension point, so it finishes in
        // this single call and returns Unit.
        ResultKt.throwOnFailure(obj);
        // The store is cast to DefaultElkStateStore, so a store of another type fails with
        // ClassCastException after the key has already left pendingRequests.
        this.owner.pendingRequests.remove(this.key);
        ((DefaultElkStateStore) this.owner.store).setLoadingElkRoot(this.key, false);
        return Unit.INSTANCE;
    }
}
