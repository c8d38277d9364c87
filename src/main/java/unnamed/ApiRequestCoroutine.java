/*
 * Runs one of fifteen remote API requests as a Kotlin suspend lambda, chosen by an integer variant
 * and given a single string argument. An instance captures the API client, the string and the
 * variant. invoke calls create to get a fresh copy bound to the supplied continuation, then runs
 * invokeSuspend on it straight away. invokeSuspend rethrows any failure it was resumed with, then
 * passes request options, a response-type object, a method name and named parameters to the
 * client's executor. Fields are final, so one instance can be invoked repeatedly.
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

/**
 * Function1 lets the object be passed wherever a one-argument function taking a continuation is
 * expected; SuspendLambda supplies the resume logic that ends up calling invokeSuspend.
 */
public final class ApiRequestCoroutine extends SuspendLambda implements Function1 {

    // Selects which API request this instance performs.
    public final int variant;

    /**
     * Its executor field performs every request; a null client is not rejected here and only fails
     * when invokeSuspend reads executor.
     */
    public final ApiClient api;

    /**
     * The one request argument, used as an email, token, phone, code, barcode, UUID, comment,
     * query, cart id or message id depending on variant. Eleven of the fifteen branches reject
     * null through getClass; variants 4, 7, 10 and 12 pass it on without that check.
     */
    public final String value;

    /**
     * Argument order is client, string, continuation, variant; create calls this for every new
     * run, so changing the order means changing all of those calls.
     */
    public ApiRequestCoroutine(ApiClient apiClient, String str, Continuation continuation, int i) {
        // Arity 1 matches Function1: the continuation is the only argument invoke receives.
        super(1, continuation);
        this.variant = i;
        this.api = apiClient;
        this.value = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Builds a new instance with the same client and string, bound to the given continuation,
        // so each run gets its own coroutine object instead of reusing this one.
        int i = this.variant;
        String str = this.value;
        ApiClient apiClient = this.api;
        switch (i) {
            case 0:
                return new ApiRequestCoroutine(apiClient, str, continuation, 0);
            case 1:
                return new ApiRequestCoroutine(apiClient, str, continuation, 1);
            case 2:
                return new ApiRequestCoroutine(apiClient, str, continuation, 2);
            case 3:
                return new ApiRequestCoroutine(apiClient, str, continuation, 3);
            case 4:
                return new ApiRequestCoroutine(apiClient, str, continuation, 4);
            case 5:
                return new ApiRequestCoroutine(apiClient, str, continuation, 5);
            case 6:
                return new ApiRequestCoroutine(apiClient, str, continuation, 6);
            case 7:
                return new ApiRequestCoroutine(apiClient, str, continuation, 7);
            case 8:
                return new ApiRequestCoroutine(apiClient, str, continuation, 8);
            case 9:
                return new ApiRequestCoroutine(apiClient, str, continuation, 9);
            case 10:
                return new ApiRequestCoroutine(apiClient, str, continuation, 10);
            case 11:
                return new ApiRequestCoroutine(apiClient, str, continuation, 11);
            case 12:
                return new ApiRequestCoroutine(apiClient, str, continuation, 12);
            case 13:
                return new ApiRequestCoroutine(apiClient, str, continuation, 13);
            // Every variant outside 0 to 13 becomes 14 here; for example variant 20 yields an
            // instance with variant 14, and invokeSuspend's default branch sends the same request
            // for both values, so the outcome matches.
            default:
                return new ApiRequestCoroutine(apiClient, str, continuation, 14);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Throws ClassCastException if invoke is handed anything other than a Continuation.
        Continuation continuation = (Continuation) obj;
        // All branches are identical: make a fresh instance via create and start it with Unit as
        // the resume value, which throwOnFailure lets through as a success.
        switch (i) {
            case 0:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApiRequestCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        String str = this.value;
        ApiClient apiClient = this.api;
        // Each branch sends exactly one request and returns the executor's value unchanged, so the
        // coroutine machinery treats it either as the final result or, if it is the suspension
        // marker, as a suspension.
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception carried by a failed Result, so a failure passed to resume
                // surfaces here before anything is sent; every branch opens with this step.
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor = apiClient.executor;
                RequestOption[] requestOptionArr = new RequestOption[0];
                // Forces a NullPointerException if the client's executor is null, before the
                // string is checked or the request is built.
                requestExecutor.getClass();
                // Null check on the email; a null value throws here rather than being sent.
                str.getClass();
                return requestExecutor.call(requestOptionArr, new EmailVerificationStatusResponseType(), "auth.GetEmailVerificationStatus", new Pair[]{new Pair("email", str)});
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor2 = apiClient.executor;
                RequestOption[] requestOptionArr2 = new RequestOption[0];
                requestExecutor2.getClass();
                str.getClass();
                // Same shape as variant 0, but the string is sent as token and the reply is read
                // with StringResponseType2.
                return requestExecutor2.call(requestOptionArr2, new StringResponseType2(), "auth.CheckMobileIDLogin", new Pair[]{new Pair("token", str)});
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor3 = apiClient.executor;
                RequestOption[] requestOptionArr3 = new RequestOption[0];
                requestExecutor3.getClass();
                str.getClass();
                // Also sends the string as token, this time to a different method with
                // ApiBooleanResponseToken as the response type.
                return requestExecutor3.call(requestOptionArr3, new ApiBooleanResponseToken(), "app.CheckYandexCaptcha", new Pair[]{new Pair("token", str)});
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor4 = apiClient.executor;
                str.getClass();
                // The phone is used twice, as an IdentifierOption in the options and as the phone
                // parameter; it is null-checked first so the option never wraps null.
                RequestOption[] identifierOptionArr = {new IdentifierOption(str)};
                requestExecutor4.getClass();
                return requestExecutor4.call(identifierOptionArr, new CascadeStatusStore(), "auth.CascadeStatus", new Pair[]{new Pair("phone", str)});
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor5 = apiClient.executor;
                RequestOption[] requestOptionArr4 = new RequestOption[0];
                requestExecutor5.getClass();
                // The code is not null-checked, so a null value reaches the executor inside the
                // code pair.
                return requestExecutor5.call(requestOptionArr4, new OrderByCodeResponseType(), "orders.GetByCode", new Pair[]{new Pair("code", str)});
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor6 = apiClient.executor;
                RequestOption[] requestOptionArr5 = new RequestOption[0];
                requestExecutor6.getClass();
                str.getClass();
                // For value "4601234567890" this sends products.GetByBarcode with
                // barcode=4601234567890 and no options.
                return requestExecutor6.call(requestOptionArr5, new ProductResponseType2(), "products.GetByBarcode", new Pair[]{new Pair("barcode", str)});
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor7 = apiClient.executor;
                str.getClass();
                RequestOption[] identifierOptionArr2 = {new IdentifierOption(str)};
                requestExecutor7.getClass();
                // Same option-plus-parameter use of the phone as variant 3, sent to
                // auth.CheckLimits.
                return requestExecutor7.call(identifierOptionArr2, new ProfileLimitsResponseType(), "auth.CheckLimits", new Pair[]{new Pair("phone", str)});
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor8 = apiClient.executor;
                // The string goes only into a ValueHolder2 option, with no null check; the empty
                // Pair array below means discount.Counters receives no named parameters.
                RequestOption[] valueHolderArr = {new ValueHolder2(str)};
                requestExecutor8.getClass();
                return requestExecutor8.call(valueHolderArr, new DiscountCountersResponseType(), "discount.Counters", new Pair[0]);
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor9 = apiClient.executor;
                RequestOption[] requestOptionArr6 = new RequestOption[0];
                requestExecutor9.getClass();
                str.getClass();
                return requestExecutor9.call(requestOptionArr6, new OrderResponseType(), "orders.GetShared", new Pair[]{new Pair("sharedUUID", str)});
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor10 = apiClient.executor;
                str.getClass();
                RequestOption[] identifierOptionArr3 = {new IdentifierOption(str)};
                requestExecutor10.getClass();
                // Third request built with the IdentifierOption-plus-phone pattern, here for
                // auth.PushCascade.
                return requestExecutor10.call(identifierOptionArr3, new PushCascadeResponseType(), "auth.PushCascade", new Pair[]{new Pair("phone", str)});
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor11 = apiClient.executor;
                RequestOption[] requestOptionArr7 = new RequestOption[0];
                requestExecutor11.getClass();
                // The comment is not null-checked, so a null value is passed to the executor in
                // the comment pair.
                return requestExecutor11.call(requestOptionArr7, new ProfileDeleteResponseType(), "profile.Delete", new Pair[]{new Pair("comment", str)});
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor12 = apiClient.executor;
                RequestOption[] requestOptionArr8 = new RequestOption[0];
                requestExecutor12.getClass();
                str.getClass();
                // count is always sent as null next to the query; for value "park" the parameters
                // are query=park and count=null, in that order.
                return requestExecutor12.call(requestOptionArr8, new GeoObjectsResponseType(), "catalogue.GeoObjectsByQuery", new Pair[]{new Pair("query", str), new Pair("count", null)});
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor13 = apiClient.executor;
                RequestOption[] requestOptionArr9 = new RequestOption[0];
                requestExecutor13.getClass();
                // The email is not null-checked here, unlike variant 0.
                return requestExecutor13.call(requestOptionArr9, new BooleanResponseType2(), "auth.SendVerificationEmail", new Pair[]{new Pair("email", str)});
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor14 = apiClient.executor;
                RequestOption[] requestOptionArr10 = new RequestOption[0];
                requestExecutor14.getClass();
                str.getClass();
                return requestExecutor14.call(requestOptionArr10, new CartShareResponse(), "cart.Share", new Pair[]{new Pair("cartId", str)});
            // Handles variant 14 and any other value outside 0 to 13, matching what create maps
            // those values to.
            default:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor15 = apiClient.executor;
                RequestOption[] requestOptionArr11 = new RequestOption[0];
                requestExecutor15.getClass();
                str.getClass();
                return requestExecutor15.call(requestOptionArr11, new BooleanResponseTypeC(), "app.TrackPushCancelled", new Pair[]{new Pair("messageId", str)});
        }
    }
}
