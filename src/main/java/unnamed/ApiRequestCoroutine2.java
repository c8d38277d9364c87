/*
 * Builds a one-shot suspend block that sends one of three API requests through the client's
 * cacheStore.executeRequest and returns that call's result. The variant field selects the request,
 * and the three generic fields carry different data per variant: card code, title and CardCode for
 * 0 and 1, or cart id, cart list and ApiMapFilters for 2. create and invoke each rebuild an
 * instance with the same fields and variant bound to the new continuation, and invoke then runs
 * invokeSuspend at once with Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.api.model.FieldError;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Variant 0 saves a discount card, 1 validates it, 2 requests map statistics for a cart.
public final class ApiRequestCoroutine2 extends SuspendLambda implements Function1 {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0 and 1 have their own cases and
     * every other value takes the map-statistics default.
     */
    public final int variant;
    public final ApiClient api;
    public final String codeOrCartId;
    /**
     * Holds the title String for variants 0 and 1 and the List of cart items for variant 2; each
     * branch casts it back to that type.
     */
    public final Object titleOrCart;
    public final Object codeTypeOrFilters;
    public final long cityId;

    /**
     * Serves variants 0 and 1, whose number arrives as the last argument.
     */
    public ApiRequestCoroutine2(ApiClient apiClient, String str, String str2, CardCode cardCode, long j, Continuation continuation, int i) {
        super(1, continuation);
        this.variant = i;
        this.api = apiClient;
        this.codeOrCartId = str;
        this.titleOrCart = str2;
        this.codeTypeOrFilters = cardCode;
        this.cityId = j;
    }

    /**
     * Fixes variant 2 itself; the cart id goes into the same field that holds the card code for
     * the other variants.
     */
    public ApiRequestCoroutine2(ApiClient apiClient, List list, ApiMapFilters filters, String str, long j, Continuation continuation) {
        super(1, continuation);
        this.variant = 2;
        this.api = apiClient;
        this.titleOrCart = list;
        this.codeTypeOrFilters = filters;
        this.codeOrCartId = str;
        this.cityId = j;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int i = this.variant;
        Object obj = this.titleOrCart;
        Object obj2 = this.codeTypeOrFilters;
        switch (i) {
            case 0:
                return new ApiRequestCoroutine2(this.api, this.codeOrCartId, (String) obj, (CardCode) obj2, this.cityId, continuation, 0);
            case 1:
                return new ApiRequestCoroutine2(this.api, this.codeOrCartId, (String) obj, (CardCode) obj2, this.cityId, continuation, 1);
            default:
                return new ApiRequestCoroutine2(this.api, (List) obj, (ApiMapFilters) obj2, this.codeOrCartId, this.cityId, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return new ApiRequestCoroutine2(this.api, this.codeOrCartId, (String) this.titleOrCart, (CardCode) this.codeTypeOrFilters, this.cityId, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ApiRequestCoroutine2(this.api, this.codeOrCartId, (String) this.titleOrCart, (CardCode) this.codeTypeOrFilters, this.cityId, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new ApiRequestCoroutine2(this.api, (List) this.titleOrCart, (ApiMapFilters) this.codeTypeOrFilters, this.codeOrCartId, this.cityId, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        long j = this.cityId;
        String str = this.codeOrCartId;
        Object obj2 = this.codeTypeOrFilters;
        Object obj3 = this.titleOrCart;
        ApiClient apiClient = this.api;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SurrogatePathSegment.throwOnFailure(obj);
                // Sends discount.SaveCard with no options, cityId at top level and a formData map
                // of code, the CardCode's codeType and title; the result is returned unchanged,
                // with no suspension step kept here.
                return apiClient.cacheStore.executeRequest(new ApiOption[0], new DiscountCardResponseToken(), "discount.SaveCard", new Pair("cityId", Long.valueOf(j)), new Pair("formData", LoginUtils.mapOf(new Pair("code", str), new Pair("codeType", ((CardCode) obj2).codeType), new Pair("title", (String) obj3))));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SurrogatePathSegment.throwOnFailure(obj);
                // Same payload as the save case; only the method name and the response type token
                // differ.
                return apiClient.cacheStore.executeRequest(new ApiOption[0], FieldError.Companion.getAPI_RETURN_TYPE_LIST(), "discount.ValidateCard", new Pair("cityId", Long.valueOf(j)), new Pair("formData", LoginUtils.mapOf(new Pair("code", str), new Pair("codeType", ((CardCode) obj2).codeType), new Pair("title", (String) obj3))));
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SurrogatePathSegment.throwOnFailure(obj);
                // The value from getDeliveryPaymentLimit is what the payload sends under the
                // deliveryType key.
                long deliveryType = apiClient.getDeliveryPaymentLimit();
                Iterable cart = (Iterable) obj3;
                // One product id is added per cart item, duplicates included.
                ArrayList productIds = new ArrayList(IterableUtils.collectionSizeOrDefault(cart, 10));
                for (ApiCartRequestItem item : (Iterable<ApiCartRequestItem>) cart) {
                    productIds.add(Long.valueOf(item.getProductId()));
                }
                // The product ids, run through the CollectionsKt chain with a comma separator and
                // IdToStringTransform, form this request's IdentifierOption; the data map carries
                // the full cart, cart id, city id, multiPickup and withPartial both true, and the
                // delivery value, with filters as a separate top-level pair.
                return apiClient.cacheStore.executeRequest(new ApiOption[]{new IdentifierOption(CollectionsKt.O((Iterable) CollectionsKt.D((Iterable) CollectionsKt.g0(productIds)), ",", null, null, IdToStringTransform.INSTANCE, 30))}, new MapStatisticsResponseType(), "map.Statistics", new Pair("data", LoginUtils.mapOf(new Pair("cart", (List) obj3), new Pair("cartId", str), new Pair("cityId", Long.valueOf(j)), new Pair("multiPickup", Boolean.TRUE), new Pair("withPartial", Boolean.TRUE), new Pair("deliveryType", Long.valueOf(deliveryType)))), new Pair("filters", (ApiMapFilters) obj2));
        }
    }
}
