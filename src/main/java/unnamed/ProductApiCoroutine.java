/*
 * Runs one of six API requests as a suspend lambda, picked by variant, using the same client and
 * two ids. invoke builds a fresh instance through create with the caller's continuation and runs
 * invokeSuspend on it. invokeSuspend checks the incoming result and then returns whatever the
 * cache store's executeRequest returns.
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

public final class ProductApiCoroutine extends SuspendLambda implements Function1 {
    /**
     * 0 announcement by id, 1 partner by id, 2 loyalty rules, 3 promotion by id, 4 subscribe, any
     * other value unsubscribe.
     */
    public final int variant;
    public final ApiClient api;
    /**
     * Sent as the requested entity's id for variants 0 to 3.
     */
    public final long productId;
    public final long cityId;

    public ProductApiCoroutine(ApiClient apiClient, long productId, long cityId, Continuation continuation, int i) {
        // Arity 1: the lambda takes only the continuation.
        super(1, continuation);
        this.variant = i;
        this.api = apiClient;
        this.productId = productId;
        this.cityId = cityId;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int i = this.variant;
        long cityId = this.cityId;
        long productId = this.productId;
        ApiClient apiClient = this.api;
        // Each branch copies the same client and ids; any variant outside 0 to 4 becomes 5, which
        // invokeSuspend also routes to unsubscribe.
        switch (i) {
            case 0:
                return new ProductApiCoroutine(apiClient, productId, cityId, continuation, 0);
            case 1:
                return new ProductApiCoroutine(apiClient, productId, cityId, continuation, 1);
            case 2:
                return new ProductApiCoroutine(apiClient, productId, cityId, continuation, 2);
            case 3:
                return new ProductApiCoroutine(apiClient, productId, cityId, continuation, 3);
            case 4:
                return new ProductApiCoroutine(apiClient, productId, cityId, continuation, 4);
            default:
                return new ProductApiCoroutine(apiClient, productId, cityId, continuation, 5);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The Unit passed in is the starting result that throwOnFailure checks.
        return ((ProductApiCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj holds a failed Result; otherwise the request is sent and its
                // return value is passed straight back.
                ResultKt.throwOnFailure(obj);
                // Sends id, cityId and the cart id read from cartStorage at call time.
                return this.api.cacheStore.executeRequest(new ApiOption[0], new AnnounceResponseType(), "site.AnnounceById", new Pair[]{new Pair("id", Long.valueOf(this.productId)), new Pair("cityId", Long.valueOf(this.cityId)), new Pair("cartId", this.api.cartStorage.getCartId())});
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Partner lookup by id within the city.
                return this.api.cacheStore.executeRequest(new ApiOption[0], new PartnerResponseType(), "partners.GetById", new Pair[]{new Pair("cityId", Long.valueOf(this.cityId)), new Pair("id", Long.valueOf(this.productId))});
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Loyalty rules use the same two parameters as the partner lookup.
                return this.api.cacheStore.executeRequest(new ApiOption[0], new LoyaltyRulesType(), "partners.LoyaltyProgramRules", new Pair[]{new Pair("cityId", Long.valueOf(this.cityId)), new Pair("id", Long.valueOf(this.productId))});
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Here the productId field is sent under the name promotionId.
                return this.api.cacheStore.executeRequest(new ApiOption[0], new PromotionResponseType(), "promotions.GetById", new Pair[]{new Pair("promotionId", Long.valueOf(this.productId)), new Pair("cityId", Long.valueOf(this.cityId))});
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Subscribe request with no options; its parameter list has the same shape as the
                // unsubscribe request below.
                return this.api.cacheStore.executeRequest(new ApiOption[0], new SubscribeResponseType(), "products.Subscribe", new Pair[]{new Pair("productId", Long.valueOf(this.cityId)), new Pair("cityId", Long.valueOf(this.productId))});
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return this.api.cacheStore.executeRequest(new ApiOption[0], new UnsubscribeResponseType(), "products.Unsubscribe", new Pair[]{new Pair("productId", Long.valueOf(this.cityId)), new Pair("cityId", Long.valueOf(this.productId))});
        }
    }
}
