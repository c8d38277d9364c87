/*
 * Suspend block that fetches one of three product lists through the API client's cache store:
 * might-need, seasonal or useful, chosen by variant. Each request sends the favorites flag, the
 * city id and the session's current cart id, and the value of executeRequest is the block's
 * result. create and invoke copy the captured values into a fresh instance for each run.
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

public final class ProductsFetchCoroutine extends SuspendLambda implements Function1 {
    // 0 = "might need", 1 = seasonal, other = useful products
    public final int variant;
    public final ApiClient api;
    public final long cityId;
    public final boolean withFavorites;

    public ProductsFetchCoroutine(ApiClient apiClient, boolean withFavorites, long cityId, Continuation continuation, int variant) {
        // Arity 1, because the block takes only its continuation.
        super(1, continuation);
        this.variant = variant;
        this.api = apiClient;
        this.withFavorites = withFavorites;
        this.cityId = cityId;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Rebuilds with the same api, flag and city id; any variant other than 0 or 1 becomes 2,
        // which still falls to the useful-products default.
        int i = this.variant;
        long cityId = this.cityId;
        Continuation continuation2 = continuation;
        switch (i) {
            case 0:
                return new ProductsFetchCoroutine(this.api, this.withFavorites, cityId, continuation2, 0);
            case 1:
                return new ProductsFetchCoroutine(this.api, this.withFavorites, cityId, continuation2, 1);
            default:
                return new ProductsFetchCoroutine(this.api, this.withFavorites, cityId, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                // Each call uses a fresh instance, so the state of one run stays separate from
                // this template and from other runs.
                return ((ProductsFetchCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ProductsFetchCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProductsFetchCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        long cityId = this.cityId;
        boolean withFavorites = this.withFavorites;
        ApiClient apiClient = this.api;
        switch (i) {
            case 0:
                // If the resume value carries a failure, it is rethrown before any request is
                // made.
                ResultKt.throwOnFailure(obj);
                // The cart id is read from the session on each run rather than captured, so it
                // reflects the cart at request time; the empty ApiOption array adds no options.
                return apiClient.cacheStore.executeRequest(new ApiOption[0], new MightNeedingProductsTypeToken(), "products.MightNeeding", new Pair("withFavorites", Boolean.valueOf(withFavorites)), new Pair("cityId", Long.valueOf(cityId)), new Pair("cartId", apiClient.session.getCartId()));
            case 1:
                ResultKt.throwOnFailure(obj);
                return apiClient.cacheStore.executeRequest(new ApiOption[0], new ProductSummariesTypeToken(), "products.Seasonal", new Pair("withFavorites", Boolean.valueOf(withFavorites)), new Pair("cityId", Long.valueOf(cityId)), new Pair("cartId", apiClient.session.getCartId()));
            default:
                ResultKt.throwOnFailure(obj);
                return apiClient.cacheStore.executeRequest(new ApiOption[0], new UsefulProductsTypeToken(), "products.Useful", new Pair("withFavorites", Boolean.valueOf(withFavorites)), new Pair("cityId", Long.valueOf(cityId)), new Pair("cartId", apiClient.session.getCartId()));
        }
    }
}
