/*
 * Suspend lambda of two arguments whose body, selected by kind, either releases a DensityDelegate
 * or unlocks the delegate's latch. Kinds 1 and 4 unlock the latch; every other kind calls release.
 * No branch suspends, so each call finishes at once with Unit. invoke makes a fresh copy of the
 * same kind through create and runs it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CacheClearAction extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invokeSuspend. create carries kinds 0 to 4 over as they are and maps
     * every other value to 5.
     */
    public final int kind;
    public final DensityDelegate delegate;

    public CacheClearAction(DensityDelegate delegate, Continuation continuation, int kind) {
        // Arity 2 matches Function2: a scope argument and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        DensityDelegate delegate = this.delegate;

        switch (i) {
            case 0: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the lambda was resumed with a failure. Otherwise the body runs
                // straight through, so COROUTINE_SUSPENDED is never returned.
                ResultKt.throwOnFailure(obj);
                delegate.release();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineMutex locked = delegate.latch;
                // The isLocked check means unlock is only called while the latch is held; null is
                // passed as the owner.
                if (locked.isLocked()) {
                    locked.unlock((Object) null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                delegate.release();
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                delegate.release();
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineMutex locked2 = delegate.latch;
                if (locked2.isLocked()) {
                    locked2.unlock((Object) null);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                delegate.release();
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        int i = this.kind;
        DensityDelegate delegate = this.delegate;
        switch (i) {
            case 0:
                return new CacheClearAction(delegate, continuation, 0);
            case 1:
                return new CacheClearAction(delegate, continuation, 1);
            case 2:
                return new CacheClearAction(delegate, continuation, 2);
            case 3:
                return new CacheClearAction(delegate, continuation, 3);
            case 4:
                return new CacheClearAction(delegate, continuation, 4);
            default:
                // Any kind outside 0 to 4 becomes 5, which takes the default branch and calls
                // release.
                return new CacheClearAction(delegate, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to CoroutineScope2 makes invoke fail with ClassCastException for any other
        // first argument. create then ignores the scope.
        CacheClearAction create = (CacheClearAction) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs a fresh copy so this instance can be invoked again; Unit is the value that
        // throwOnFailure checks.
        return create.invokeSuspend(unit);
    }
}
