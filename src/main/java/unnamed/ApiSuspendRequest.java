/*
 * Packs one of three ApiClient calls into a one-argument suspend function chosen by kind. Kind 0
 * sends auth.ChangePassword with the old and new passwords, kind 1 sends a promo content request
 * with two utm values, and any other kind sends auth.SetPassword with a password and a code.
 * invoke builds a fresh copy bound to the given continuation and runs invokeSuspend once. That
 * call hands the method name, a response type object and name/value pairs to
 * cacheStore.executeRequest and returns its result directly.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ApiSuspendRequest extends SuspendLambda implements Function1 {
    public final int kind;
    public final ApiClient receiver;
    public final String param1;
    public final String param2;

    public ApiSuspendRequest(ApiClient receiver, String param1, String param2, Continuation owner, int kind) {
        super(1, owner);
        this.kind = kind;
        this.receiver = receiver;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies keep kind, except that values other than 0 and 1 are stored as 2. For example,
        // kind 7 copies as 2, which still reaches the same default SetPassword branch.
        switch (kind) {
            case 0:
                return new ApiSuspendRequest(receiver, param1, param2, continuation, 0);
            case 1:
                return new ApiSuspendRequest(receiver, param1, param2, continuation, 1);
            default:
                return new ApiSuspendRequest(receiver, param1, param2, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object owner) {
        // owner must be a Continuation or the cast throws ClassCastException; building a copy
        // gives each invocation its own object.
        return ((ApiSuspendRequest) this.create((Continuation) owner)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object param1 = this.param1;
        Object param2 = this.param2;
        ApiClient apiClient = this.receiver;
        switch (kind) {
            case 0: {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                RequestExecutor store = apiClient.cacheStore;
                ApiOption[] options = new ApiOption[0];
                store.getClass();
                // getClass throws NullPointerException on null, so a null store or new password
                // fails before any request is built; param1 is not checked in this branch.
                param2.getClass();
                Pair[] pairs = new Pair[]{new Pair("old", param1), new Pair("new", param2)};
                return store.executeRequest(options, new ChangePasswordResponseType(), "auth.ChangePassword", pairs);
            }
            default: {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                RequestExecutor store = apiClient.cacheStore;
                ApiOption[] options = new ApiOption[0];
                store.getClass();
                param1.getClass();
                param2.getClass();
                // param2 goes out as password and param1 as code, the reverse of their constructor
                // order.
                Pair[] pairs = new Pair[]{new Pair("password", param2), new Pair("code", param1)};
                return store.executeRequest(options, new SetPasswordResponseType(), "auth.SetPassword", pairs);
            }
            case 1: {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                RequestExecutor store = apiClient.cacheStore;
                ApiOption[] options = new ApiOption[0];
                store.getClass();
                // Only store is null-checked here; both utm values go into the pairs as given.
                Pair[] pairs = new Pair[]{new Pair("utmContent", param1), new Pair("utmMedium", param2)};
                return store.executeRequest(options, new StringResponseTypeToken(), "promo.SberPrimeContent", pairs);
            }
        }
    }

}
