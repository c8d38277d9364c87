/*
 * A coroutine body that asks the API for one of two phone login aids: a code delivered by call
 * (variant 0) or a Mobile ID token (any other variant). The create method copies the phone,
 * mustExist flag and client into a fresh instance bound to a new continuation. The invoke method
 * builds that copy and runs invokeSuspend at once. The executor's request result is returned
 * directly, so the coroutine finishes in a single step.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AuthCodeRequest extends SuspendLambda implements Function1 {
    // 0 requests a code by call, 1 requests a Mobile ID token
    public final int variant;
    public final ApiClient api;
    public final String phone;
    public final boolean mustExist;

    /**
     * The arity 1 passed to super matches Function1, since the lambda takes only its continuation.
     */
    public AuthCodeRequest(ApiClient apiClient, String str, boolean z, Continuation continuation, int variant) {
        super(1, continuation);
        this.variant = variant;
        this.api = apiClient;
        this.phone = str;
        this.mustExist = z;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new AuthCodeRequest(this.api, this.phone, this.mustExist, continuation, 0);
            default:
                return new AuthCodeRequest(this.api, this.phone, this.mustExist, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return ((AuthCodeRequest) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AuthCodeRequest) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        boolean z = this.mustExist;
        String str = this.phone;
        ApiClient apiClient = this.api;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine was resumed with a failure, that exception is rethrown here
                // before any request is built.
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor = apiClient.cacheStore;
                // Calling getClass on a null phone throws NullPointerException, so a null phone
                // fails before the request is sent.
                str.getClass();
                // Only the call-code request passes the phone as an identifier option; the token
                // request below sends an empty option array.
                RequestOption[] options = {new IdentifierOption(str)};
                requestExecutor.getClass();
                CodeByCallResultType responseType = new CodeByCallResultType();
                // Both variants send the same two parameters, the phone string and the boxed
                // mustExist flag.
                Pair[] pairs = {new Pair("phone", str), new Pair("mustExist", Boolean.valueOf(z))};
                return requestExecutor.executeRequest(options, responseType, "auth.GetCodeByCall", pairs);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor2 = apiClient.cacheStore;
                RequestOption[] options2 = new RequestOption[0];
                requestExecutor2.getClass();
                str.getClass();
                MobileIdTokenResultType responseType2 = new MobileIdTokenResultType();
                Pair[] pairs2 = {new Pair("phone", str), new Pair("mustExist", Boolean.valueOf(z))};
                return requestExecutor2.executeRequest(options2, responseType2, "auth.GetMobileIDToken", pairs2);
        }
    }
}
