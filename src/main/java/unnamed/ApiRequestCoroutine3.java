/*
 * Runs one of thirty fixed remote calls through the API client's cacheStore as a Kotlin suspend
 * lambda whose only argument is a continuation, and callIndex chooses the call. invoke makes a
 * fresh copy bound to the caller's continuation through create, then runs invokeSuspend on that
 * copy. invokeSuspend performs the selected call and returns its response wrapper. Two of the
 * calls also write their data into the session preferences, so running them changes state beyond
 * the returned value. The api reference and callIndex are the only state, and create copies both
 * into each new instance.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiOrderSearch;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ApiRequestCoroutine3 extends SuspendLambda implements Function1 {
    /**
     * Selects which request invokeSuspend makes. Values 0 through 28 each have their own case, and
     * any other value, including 29 and negatives, falls to the default reminders call.
     */
    public final int callIndex;
    /**
     * Client whose cacheStore performs every request and whose session receives the active orders
     * and favourite product ids.
     */
    public final ApiClient api;

    /**
     * The arity of 1 passed to SuspendLambda matches Function1, because the lambda's single
     * argument is the continuation.
     */
    public ApiRequestCoroutine3(ApiClient apiClient, Continuation continuation, int callIndex) {
        super(1, continuation);
        this.callIndex = callIndex;
        this.api = apiClient;
    }

    /**
     * Makes a new instance with the same client, attached to the given continuation, so each run
     * gets its own coroutine object. Indexes 0 to 28 are copied as they are, and any other value
     * is stored as 29. For example, an instance holding 35 yields a copy holding 29, which still
     * reaches the same default branch in invokeSuspend.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.callIndex) {
            case 0:
                return new ApiRequestCoroutine3(this.api, continuation, 0);
            case 1:
                return new ApiRequestCoroutine3(this.api, continuation, 1);
            case 2:
                return new ApiRequestCoroutine3(this.api, continuation, 2);
            case 3:
                return new ApiRequestCoroutine3(this.api, continuation, 3);
            case 4:
                return new ApiRequestCoroutine3(this.api, continuation, 4);
            case 5:
                return new ApiRequestCoroutine3(this.api, continuation, 5);
            case 6:
                return new ApiRequestCoroutine3(this.api, continuation, 6);
            case 7:
                return new ApiRequestCoroutine3(this.api, continuation, 7);
            case 8:
                return new ApiRequestCoroutine3(this.api, continuation, 8);
            case 9:
                return new ApiRequestCoroutine3(this.api, continuation, 9);
            case 10:
                return new ApiRequestCoroutine3(this.api, continuation, 10);
            case 11:
                return new ApiRequestCoroutine3(this.api, continuation, 11);
            case 12:
                return new ApiRequestCoroutine3(this.api, continuation, 12);
            case 13:
                return new ApiRequestCoroutine3(this.api, continuation, 13);
            case 14:
                return new ApiRequestCoroutine3(this.api, continuation, 14);
            case 15:
                return new ApiRequestCoroutine3(this.api, continuation, 15);
            case 16:
                return new ApiRequestCoroutine3(this.api, continuation, 16);
            case 17:
                return new ApiRequestCoroutine3(this.api, continuation, 17);
            case 18:
                return new ApiRequestCoroutine3(this.api, continuation, 18);
            case 19:
                return new ApiRequestCoroutine3(this.api, continuation, 19);
            case 20:
                return new ApiRequestCoroutine3(this.api, continuation, 20);
            case 21:
                return new ApiRequestCoroutine3(this.api, continuation, 21);
            case 22:
                return new ApiRequestCoroutine3(this.api, continuation, 22);
            case 23:
                return new ApiRequestCoroutine3(this.api, continuation, 23);
            case 24:
                return new ApiRequestCoroutine3(this.api, continuation, 24);
            case 25:
                return new ApiRequestCoroutine3(this.api, continuation, 25);
            case 26:
                return new ApiRequestCoroutine3(this.api, continuation, 26);
            case 27:
                return new ApiRequestCoroutine3(this.api, continuation, 27);
            case 28:
                return new ApiRequestCoroutine3(this.api, continuation, 28);
            default:
                return new ApiRequestCoroutine3(this.api, continuation, 29);
        }
    }

    /**
     * Every branch does the same thing. It casts the argument to a continuation, makes a fresh
     * instance through create, and starts that instance's body with Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.callIndex) {
            case 0:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApiRequestCoroutine3) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Performs the request selected by callIndex and returns the wrapper it produced, or null
     * where the call gave none. The body has no suspension point and no label state of its own, so
     * it always runs from the top. The parameter is the resumed result, and throwOnFailure
     * rethrows its exception when it holds a failure, before any request is made.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the result of whichever case ran, not only the city lookup. It stays null in cases
        // 3 and 13 when their call returns null.
        ApiResponseWrapper cityByIp = null;
        final ApiClient apiClient = this.api;
        switch (this.callIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Case 0 passes an empty option array and a single ip parameter whose value is
                // null.
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new CityByIpResponseType(), "catalogue.CityByIp", new Pair[]{new Pair<>("ip", null)});
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Case 1 sends the same null ip parameter as case 0, with a different method name
                // and response type.
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new GeoObjectByIpResponseType(), "catalogue.GeoObjectByIp", new Pair[]{new Pair<>("ip", null)});
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A call with an empty parameter array sends only the method name and response
                // type, and most cases below follow this pattern.
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new AnnouncesResponseType(), "site.Announces", new Pair[0]);
                break;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The search is built from constants only, with sort-date ordering and the value
                // 14. Nothing from the session or the caller shapes it.
                ApiOrderSearch apiOrderSearch = new ApiOrderSearch(Boolean.TRUE, null, null, null, "sort-date", Boolean.FALSE, 14, null);
                // Orders go through the dedicated searchOrdersAsync instead of the generic execute
                // call used by every other case.
                ApiResponseWrapper searchOrdersAsync = apiClient.cacheStore.searchOrdersAsync(apiOrderSearch, null, null);
                // A null result skips both the session update and the assignment, so the method
                // returns null.
                if (searchOrdersAsync != null) {
                    // Active orders are overwritten only when the response carries no error. An
                    // error response is still returned to the caller as it is.
                    if (searchOrdersAsync.error == null) {
                        List list = (List) searchOrdersAsync.data;
                        AppPreferences appPreferences = apiClient.session;
                        // Writes through the session's delegated property, passing the owner
                        // object together with the descriptor at index 10 of PROPERTIES.
                        appPreferences.activeOrders.setValue(appPreferences, AppPreferences.PROPERTIES[10], list);
                    }
                    cityByIp = searchOrdersAsync;
                }
                break;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new PrivacyAgreementResponseType(), "profile.PrivacyAgreement", new Pair[0]);
                break;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Case 5 uses the same null-ip parameter pattern as cases 0 and 1.
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new AreaByIpResponseType(), "map.AreaByIp", new Pair[]{new Pair<>("ip", null)});
                break;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Cases 6 to 9 take no parameters and leave the session untouched.
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new BlockReasonForeverResponseType(), "profile.BlockReasonForever", new Pair[0]);
                break;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new BlockReasonResponseType(), "profile.BlockReason", new Pair[0]);
                break;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new BonusesResponseType(), "discount.Bonuses", new Pair[0]);
                break;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new CancelReasonsResponseType(), "orders.CancelReasons", new Pair[0]);
                break;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The cart id is read from the session when the coroutine runs, so the request
                // uses whichever cart is current at that moment. cityId is sent as null.
                String addressCartId = apiClient.session.getCartId2();
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new AddressHistoryResponseType(), "delivery.AddressHistory", new Pair[]{new Pair<>("cityId", null), new Pair<>("cartId", addressCartId)});
                break;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new DeliveryRulesResponseType(), "site.DeliveryRules", new Pair[0]);
                break;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new ExperimentsResponseType(), "app.Experiments", new Pair[0]);
                break;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ApiResponseWrapper favoriteProductIdsAsync = apiClient.cacheStore.execute(new ApiOption[0], new FavoriteProductIdsResponseType(), "profile.FavoriteProductIds", new Pair[0]);
                // Unlike case 3, this branch does not check the error field. The favourite ids are
                // stored whenever the data, cast to a Set, is non-null, and the wrapper is
                // returned either way.
                if (favoriteProductIdsAsync != null) {
                    Set set = (Set) favoriteProductIdsAsync.data;
                    if (set != null) {
                        AppPreferences appPreferences2 = apiClient.session;
                        // Uses the descriptor at index 54 of PROPERTIES for the
                        // favouriteProductIds delegate.
                        appPreferences2.favoriteProductIds.setValue(appPreferences2, AppPreferences.PROPERTIES[54], set);
                    }
                    cityByIp = favoriteProductIdsAsync;
                }
                break;
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Cases 14 through 24 differ only in method name and response type. None of them
                // sends parameters, reads the session or writes to it.
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new LicenceResponseType(), "profile.Licence", new Pair[0]);
                break;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new LicensesAndPermissionsResponseType(), "site.LicensesAndPermissions", new Pair[0]);
                break;
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new CardsResponseType(), "discount.GetCards", new Pair[0]);
                break;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new NewRepliesCountersResponseType(), "profile.NewRepliesCounters", new Pair[0]);
                break;
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new OrderCountersResponseType(), "orders.Counters", new Pair[0]);
                break;
            case 19:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new PopularQueriesResponseType(), "promo.PopularQueries", new Pair[0]);
                break;
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new PrescriptionsCountResponseType(), "prescriptions.Count", new Pair[0]);
                break;
            case 21:
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new ReadingLinksResponseType(), "site.ReadingLinks", new Pair[0]);
                break;
            case 22:
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new InstructionFieldsResponseType(), "products.InstructionFields", new Pair[0]);
                break;
            case 23:
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new PromocodeBannerResponseType(), "promo.PromocodeBanner", new Pair[0]);
                break;
            case 24:
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new SearchProductsResponseType(), "promo.SearchProducts", new Pair[0]);
                break;
            case 25:
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reads the same session cart id as case 10 and sends it alongside withFavorites
                // set to false.
                String recommendationsCartId = apiClient.session.getCartId2();
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new RecommendationsResponseType(), "cart.Recommendations", new Pair[]{new Pair<>("withFavorites", Boolean.FALSE), new Pair<>("cartId", recommendationsCartId)});
                break;
            case 26:
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Cases 26 to 28 and the default also send no parameters and leave the session
                // alone.
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new ReferralResponseType(), "profile.Referral", new Pair[0]);
                break;
            case 27:
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new ReferralProgramRulesResponseType(), "site.ReferralProgramRules", new Pair[0]);
                break;
            case 28:
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new MedicationRulesResponseType(), "reminders.MedicationRules", new Pair[0]);
                break;
            // Catches index 29 and every value outside 0 to 28, so an unexpected index still
            // issues the reminders request instead of failing.
            default:
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                cityByIp = apiClient.cacheStore.execute(new ApiOption[0], new RemindersResponseType(), "reminders.Get", new Pair[0]);
                break;
        }
        // Returns the wrapper exactly as cacheStore gave it, including one that carries an error,
        // so callers must inspect it themselves.
        return cityByIp;
    }
}
