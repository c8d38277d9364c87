/*
 * Runs one of thirty remote API calls as a Kotlin suspend lambda, chosen by an integer selector.
 * The constructor also takes one long argument and the client that owns the request executor and
 * session. invoke asks create for a fresh instance bound to the given continuation, carrying the
 * same selector, long and client, then runs invokeSuspend on it. invokeSuspend switches on the
 * selector, builds the method name and named parameters, sends them through the client's request
 * executor and returns the executor's wrapper. Two calls also store the returned data in the
 * client's session.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiAnalyticsParams;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class OrderApiContinuation extends SuspendLambda implements Function1 {
    // Selects which API call this lambda performs.
    public final int $amount;
    /**
     * Client whose requestExecutor sends every call. Its session supplies the deep link, device
     * identifier, cart id and city id, and it receives the cached results of cases 14 and 16.
     */
    public final ApiClient $api;
    /**
     * The one long argument each call sends; the selector decides its key. It is orderId for 0, 1,
     * 8 and 17, cityId for 2, 3, 4, 6, 7, 11, 14, 15 and 16, geoObjectId for 5, productId for 12,
     * and id for all others.
     */
    public final long $productId;

    /**
     * The arity 1 given to SuspendLambda matches Function1: the lambda takes only its
     * continuation. The argument order is selector, long, continuation, client, which differs from
     * the field order.
     */
    public OrderApiContinuation(int i, long j, Continuation continuation, ApiClient apiClient) {
        super(1, continuation);
        this.$amount = i;
        this.$api = apiClient;
        this.$productId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The sole argument is the continuation that will receive the result; any other object
        // fails the cast.
        Continuation continuation = (Continuation) obj;
        // Every branch, default included, does the same thing. create makes a copy bound to the
        // continuation, and invokeSuspend runs it with Unit as the resume value. The selector
        // therefore matters only inside those two methods.
        switch (this.$amount) {
            case 0:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OrderApiContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays null, and cases 14 and 16 return it when the executor gives back no wrapper.
        ApiResponseWrapper apiResponseWrapper = null;
        long j = this.$productId;
        ApiClient apiClient = this.$api;
        switch (this.$amount) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result, so the request is never sent in
                // that case; the Unit passed by invoke goes through.
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor2 = apiClient.requestExecutor;
                String lastDeepLinkUri2 = apiClient.session.getLastDeepLinkUri2();
                ApiAnalyticsParams buildAnalyticsParams = apiClient.buildAnalyticsParams(null);
                String iDFV3 = apiClient.session.getIDFV3();
                // Reports an order to analytics, with the long sent as orderId and host fixed to
                // android. The analytics params (built with a null argument), the last deep link
                // and the device identifier are read from the client and its session before the
                // request is built.
                Pair[] pairArr = {new Pair("host", "android"), new Pair("orderId", Long.valueOf(j)), new Pair("orderType", ""), new Pair("params", buildAnalyticsParams), new Pair("deeplinkUrl", lastDeepLinkUri2), new Pair("idfv", iDFV3)};
                // Every case passes an empty ApiOption array, a response-type object of its own,
                // the remote method name, and then its named parameters as Pair values.
                return requestExecutor2.executeRequest(new ApiOption[0], new BooleanResponseTypeToken(), "analytics.Order", pairArr);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor3 = apiClient.requestExecutor;
                // Confirms the changed cart of the order given by the long.
                return requestExecutor3.executeRequest(new ApiOption[0], new ConfirmChangedCartRequest(), "orders.ConfirmChangedCart", new Pair("orderId", Long.valueOf(j)));
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor4 = apiClient.requestExecutor;
                // Requests catalogue categories for the city in the long, with collapse always
                // true.
                return requestExecutor4.executeRequest(new ApiOption[0], new CategoriesRequest(), "catalogue.Categories", new Pair("collapse", Boolean.TRUE), new Pair("cityId", Long.valueOf(j)));
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor5 = apiClient.requestExecutor;
                // Cases 3 to 10 each send the long under a single key and return the wrapper
                // unchanged. They fetch a city, the FAQ, a geo object, discount partners, kits, an
                // order, a pharmacy review and a review.
                return requestExecutor5.executeRequest(new ApiOption[0], new CityResponseTypeToken(), "catalogue.CityById", new Pair("cityId", Long.valueOf(j)));
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor6 = apiClient.requestExecutor;
                return requestExecutor6.executeRequest(new ApiOption[0], new FaqRequest(), "site.FAQ", new Pair("cityId", Long.valueOf(j)));
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor7 = apiClient.requestExecutor;
                return requestExecutor7.executeRequest(new ApiOption[0], new GeoObjectByIdRequest(), "catalogue.GeoObjectById", new Pair("geoObjectId", Long.valueOf(j)));
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor8 = apiClient.requestExecutor;
                return requestExecutor8.executeRequest(new ApiOption[0], new PartnersRequest2(), "discount.Partners", new Pair("cityId", Long.valueOf(j)));
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor9 = apiClient.requestExecutor;
                return requestExecutor9.executeRequest(new ApiOption[0], new GetKitsRequest(), "site.GetKits", new Pair("cityId", Long.valueOf(j)));
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor10 = apiClient.requestExecutor;
                return requestExecutor10.executeRequest(new ApiOption[0], new OrderResponseTypeToken(), "orders.GetById", new Pair("orderId", Long.valueOf(j)));
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor11 = apiClient.requestExecutor;
                return requestExecutor11.executeRequest(new ApiOption[0], new PharmacyReviewResponseType(), "pharmacyreviews.GetById", new Pair("id", Long.valueOf(j)));
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor12 = apiClient.requestExecutor;
                return requestExecutor12.executeRequest(new ApiOption[0], new ReviewByIdRequest(), "reviews.GetById", new Pair("id", Long.valueOf(j)));
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor13 = apiClient.requestExecutor;
                // The long is the city and the cart id comes from the session; withFavorites is
                // always false.
                return requestExecutor13.executeRequest(new ApiOption[0], new ProductSummaryListType(), "products.PopularInCart", new Pair("withFavorites", Boolean.FALSE), new Pair("cityId", Long.valueOf(j)), new Pair("cartId", apiClient.session.getCartId2()));
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor14 = apiClient.requestExecutor;
                // Here the long is the product, and the city comes from the session's getCityId
                // rather than from the long. A caller cannot choose the city for this call; only
                // the product varies.
                return requestExecutor14.executeRequest(new ApiOption[0], new RecommendationsRequest(), "products.Recommendations", new Pair("withFavorites", Boolean.FALSE), new Pair("productId", Long.valueOf(j)), new Pair("cartId", apiClient.session.getCartId2()), new Pair("cityId", Long.valueOf(apiClient.session.getCityId())));
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor15 = apiClient.requestExecutor;
                // Fetches a reminder by the id in the long.
                return requestExecutor15.executeRequest(new ApiOption[0], new ProductReminderResponseType(), "reminders.GetById", new Pair("id", Long.valueOf(j)));
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor16 = apiClient.requestExecutor;
                // Fetches the subscribed product ids for the city in the long.
                ApiResponseWrapper apiResponseWrapper2 = requestExecutor16.executeRequest(new ApiOption[0], new IdSetResponseTypeToken(), "profile.SubscriptionProductIds", new Pair("cityId", Long.valueOf(j)));
                // A null wrapper skips the session and returns the null set at the top. A wrapper
                // whose data is null is returned as-is without touching the session.
                if (apiResponseWrapper2 != null) {
                    Set set = (Set) apiResponseWrapper2.data;
                    if (set != null) {
                        AppPreferences appPreferences = apiClient.session;
                        // Stores the set through the session's subscribedProductIds delegate, with
                        // entry 55 of AppPreferences.PROPERTIES as the property argument. The same
                        // wrapper is then returned.
                        appPreferences.subscribedProductIds.setValue(appPreferences, AppPreferences.PROPERTIES[55], set);
                    }
                    return apiResponseWrapper2;
                }
                return apiResponseWrapper;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor17 = apiClient.requestExecutor;
                return requestExecutor17.executeRequest(new ApiOption[0], new ContactsRequest(), "site.Contacts", new Pair("cityId", Long.valueOf(j)));
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor18 = apiClient.requestExecutor;
                // Works like case 14, but for favourite pharmacies. When both wrapper and data are
                // non-null, the list is stored through favoritePharmacies with entry 53; a null
                // wrapper yields null.
                ApiResponseWrapper apiResponseWrapper3 = requestExecutor18.executeRequest(new ApiOption[0], new FavoritePharmaciesResponseType(), "profile.FavoritePharmacies", new Pair("cityId", Long.valueOf(j)));
                if (apiResponseWrapper3 != null) {
                    List list = (List) apiResponseWrapper3.data;
                    if (list != null) {
                        AppPreferences appPreferences2 = apiClient.session;
                        appPreferences2.favoritePharmacies.setValue(appPreferences2, AppPreferences.PROPERTIES[53], list);
                    }
                    return apiResponseWrapper3;
                }
                return apiResponseWrapper;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor19 = apiClient.requestExecutor;
                // Completes the order given by the long.
                return requestExecutor19.executeRequest(new ApiOption[0], new BooleanResponseType(), "orders.Complete", new Pair("orderId", Long.valueOf(j)));
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor20 = apiClient.requestExecutor;
                // Cases 18 to 23 rate pharmacy reviews by the id in the long. In order, they
                // dislike, like and unlike a comment, then dislike, like and unlike a review.
                return requestExecutor20.executeRequest(new ApiOption[0], new DislikePharmacyCommentRequest(), "pharmacyreviews.DislikeComment", new Pair("id", Long.valueOf(j)));
            case 19:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor21 = apiClient.requestExecutor;
                return requestExecutor21.executeRequest(new ApiOption[0], new ReviewRatingResponse(), "pharmacyreviews.LikeComment", new Pair("id", Long.valueOf(j)));
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor22 = apiClient.requestExecutor;
                return requestExecutor22.executeRequest(new ApiOption[0], new UnlikePharmacyCommentRequest(), "pharmacyreviews.UnlikeComment", new Pair("id", Long.valueOf(j)));
            case 21:
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor23 = apiClient.requestExecutor;
                return requestExecutor23.executeRequest(new ApiOption[0], new DislikePharmacyReviewRequest(), "pharmacyreviews.Dislike", new Pair("id", Long.valueOf(j)));
            case 22:
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor24 = apiClient.requestExecutor;
                return requestExecutor24.executeRequest(new ApiOption[0], new ReviewRatingResponseType(), "pharmacyreviews.Like", new Pair("id", Long.valueOf(j)));
            case 23:
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor25 = apiClient.requestExecutor;
                return requestExecutor25.executeRequest(new ApiOption[0], new ReviewRatingResponseType2(), "pharmacyreviews.Unlike", new Pair("id", Long.valueOf(j)));
            case 24:
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor26 = apiClient.requestExecutor;
                // Cases 24 to 28 and default do the same for reviews. In order, they dislike, like
                // and unlike a comment, then dislike and like a review.
                return requestExecutor26.executeRequest(new ApiOption[0], new ReviewRatingResponse2(), "reviews.DislikeComment", new Pair("id", Long.valueOf(j)));
            case 25:
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor27 = apiClient.requestExecutor;
                return requestExecutor27.executeRequest(new ApiOption[0], new LikeReviewCommentRequest(), "reviews.LikeComment", new Pair("id", Long.valueOf(j)));
            case 26:
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor28 = apiClient.requestExecutor;
                return requestExecutor28.executeRequest(new ApiOption[0], new ReviewRatingResponseType3(), "reviews.UnlikeComment", new Pair("id", Long.valueOf(j)));
            case 27:
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor29 = apiClient.requestExecutor;
                return requestExecutor29.executeRequest(new ApiOption[0], new DislikeReviewRequest(), "reviews.Dislike", new Pair("id", Long.valueOf(j)));
            case 28:
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor30 = apiClient.requestExecutor;
                return requestExecutor30.executeRequest(new ApiOption[0], new LikeReviewRequest(), "reviews.Like", new Pair("id", Long.valueOf(j)));
            default:
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final RequestExecutor requestExecutor31 = apiClient.requestExecutor;
                // Any selector outside 0 to 28 lands here and sends reviews.Unlike. For example,
                // selector -1 or 29 both unlike the review whose id is the long.
                return requestExecutor31.executeRequest(new ApiOption[0], new ReviewRatingResponseType4(), "reviews.Unlike", new Pair("id", Long.valueOf(j)));
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies the selector, long and client into a new instance bound to the given
        // continuation, so each invoke runs on its own instance.
        switch (this.$amount) {
            case 0:
                return new OrderApiContinuation(0, this.$productId, continuation, this.$api);
            case 1:
                return new OrderApiContinuation(1, this.$productId, continuation, this.$api);
            case 2:
                return new OrderApiContinuation(2, this.$productId, continuation, this.$api);
            case 3:
                return new OrderApiContinuation(3, this.$productId, continuation, this.$api);
            case 4:
                return new OrderApiContinuation(4, this.$productId, continuation, this.$api);
            case 5:
                return new OrderApiContinuation(5, this.$productId, continuation, this.$api);
            case 6:
                return new OrderApiContinuation(6, this.$productId, continuation, this.$api);
            case 7:
                return new OrderApiContinuation(7, this.$productId, continuation, this.$api);
            case 8:
                return new OrderApiContinuation(8, this.$productId, continuation, this.$api);
            case 9:
                return new OrderApiContinuation(9, this.$productId, continuation, this.$api);
            case 10:
                return new OrderApiContinuation(10, this.$productId, continuation, this.$api);
            case 11:
                return new OrderApiContinuation(11, this.$productId, continuation, this.$api);
            case 12:
                return new OrderApiContinuation(12, this.$productId, continuation, this.$api);
            case 13:
                return new OrderApiContinuation(13, this.$productId, continuation, this.$api);
            case 14:
                return new OrderApiContinuation(14, this.$productId, continuation, this.$api);
            case 15:
                return new OrderApiContinuation(15, this.$productId, continuation, this.$api);
            case 16:
                return new OrderApiContinuation(16, this.$productId, continuation, this.$api);
            case 17:
                return new OrderApiContinuation(17, this.$productId, continuation, this.$api);
            case 18:
                return new OrderApiContinuation(18, this.$productId, continuation, this.$api);
            case 19:
                return new OrderApiContinuation(19, this.$productId, continuation, this.$api);
            case 20:
                return new OrderApiContinuation(20, this.$productId, continuation, this.$api);
            case 21:
                return new OrderApiContinuation(21, this.$productId, continuation, this.$api);
            case 22:
                return new OrderApiContinuation(22, this.$productId, continuation, this.$api);
            case 23:
                return new OrderApiContinuation(23, this.$productId, continuation, this.$api);
            case 24:
                return new OrderApiContinuation(24, this.$productId, continuation, this.$api);
            case 25:
                return new OrderApiContinuation(25, this.$productId, continuation, this.$api);
            case 26:
                return new OrderApiContinuation(26, this.$productId, continuation, this.$api);
            case 27:
                return new OrderApiContinuation(27, this.$productId, continuation, this.$api);
            case 28:
                return new OrderApiContinuation(28, this.$productId, continuation, this.$api);
            default:
                // Selectors outside 0 to 28 become 29 in the copy. For example, selector 42 yields
                // a copy with 29, which still takes the default branch of invokeSuspend and sends
                // reviews.Unlike.
                return new OrderApiContinuation(29, this.$productId, continuation, this.$api);
        }
    }
}
