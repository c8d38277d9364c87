/*
 * Coroutine body that tells the session listener about cancellation and clears the stored uids. It
 * then launches an AuthSessionCoroutine on the auth session's own scope. create makes a fresh copy
 * bound to the same holder for each start, and invoke runs that copy at once.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionStartCoroutine extends SuspendLambda implements Function2 {
    public final SessionHolder holder;

    public SessionStartCoroutine(SessionHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionStartCoroutine(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionStartCoroutine)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any side effect runs.
        ResultKt.throwOnFailure(obj);
        this.holder.sessionListener.onCancel();
        ((UidStore) this.holder.uidStore).clear();
        SessionHolder sessionHolder = this.holder;
        ((StandsStorage) sessionHolder.standsStorage).getClass();
        AuthSession authSession = (AuthSession) sessionHolder.authSession;
        // Launched, not awaited. invokeSuspend returns Unit without suspending, and the new work
        // runs in the scope from scopeProvider.
        CoroutineBuildersKt.launch(((CoroutineScopeProvider) authSession.scopeProvider).getScope(), null, null, new AuthSessionCoroutine(authSession, null), 3);
        return Unit.INSTANCE;
    }
}
